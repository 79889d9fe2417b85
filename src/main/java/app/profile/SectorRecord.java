/*
 * Holds a sector's code, name and store count under "codesector", "sector" and "nbstore",
 * registered as "Sector". Two sectors are equal when their codeSector values match, whatever their
 * other fields hold.
 */
package app.profile;

import d.b.t.c_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;

public class SectorRecord implements j {

    public final h<String, SectorRecord> codeSector = new h<>("codesector");
    public final h<String, SectorRecord> sector = new h<>("sector");
    public final c_2<SectorRecord> storeCount = new c_2<>("nbstore");
    private final l fieldSet = new l(this, "Sector",codeSector, sector,storeCount);

    @Override
    public l a() {
        return fieldSet;
    }

    @Override
    public boolean equals(Object obj) {
        return codeSector.c().equals((((SectorRecord) obj).codeSector.c()));
    }
}
