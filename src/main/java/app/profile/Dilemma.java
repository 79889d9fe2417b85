package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Dilemma implements j {
    private final l model = new l(this, "Dilemma");

    @Override
    public l a() {
        return model;
    }
}
