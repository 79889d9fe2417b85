package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Issuer implements j {
    private final l model = new l(this, "Issuer");

    @Override
    public l a() {
        return model;
    }
}
