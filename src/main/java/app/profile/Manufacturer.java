package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Manufacturer implements j {
    private final l model = new l(this, "Manufacturer");

    @Override
    public l a() {
        return model;
    }
}
