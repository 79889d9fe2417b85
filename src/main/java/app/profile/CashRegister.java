/*
 * Models a cash register record whose fields, scan list and nbscan count (starting at 0) are
 * gathered into one l model named "Caisse". a() exposes that model and toJson serialises it.
 */
package app.profile;

import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;

import java.util.Map;

public class CashRegister implements j{
    public final h<String, CashRegister> reference = new h("reference"),
        design = new h("design"),
        comment = new h("comment");

    public final d_2<ScanRecord, CashRegister> scans = new d_2("scans");

    public final c_2<CashRegister> nbScan = new c_2("nbscan", 0) ;

    private final l model = new l(this,"Caisse"
        , reference, design, comment, nbScan, scans
    );

    @Override
    public l a() {
        return model;
    }

    public String toJson(String seller){
    // Adds the caller's seller under the key "seller" to the map from model.o() before turning it
    // into the returned string.
    Map<String,Object> map = model.o();
    map.put("seller", seller);
    return d.b.s.j.h(map).toString();
}

    /**
     * Two registers are equal when their design values are equal, and hashCode hashes that same
     * value, so the two stay consistent in hash-based collections.
     */
    @Override
    public boolean equals (Object obj) {
        CashRegister other = (CashRegister) obj;
        return (this.design.c().equals(other.design.c()));
    }

    @Override
    public int hashCode() {
        return design.c().hashCode();
    }
}
