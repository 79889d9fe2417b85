package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Publication implements j {
    private final l model = new l(this, "Publication");

    @Override
    public l a() {
        return model;
    }
}
