package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Caisse implements j {
    private final l model = new l(this, "Caisse");

    @Override
    public l a() {
        return model;
    }
}
