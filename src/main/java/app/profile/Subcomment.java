package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Subcomment implements j {
    private final l model = new l(this, "Subcomment");

    @Override
    public l a() {
        return model;
    }
}
