package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Consumer implements j {
    private final l model = new l(this, "Consumer");

    @Override
    public l a() {
        return model;
    }
}
