package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Cover implements j {
    private final l model = new l(this, "Cover");

    @Override
    public l a() {
        return model;
    }
}
