package app.profile;

import d.b.t.j;
import d.b.t.l;

public class ArtDraft implements j {
    private final l model = new l(this, "ArtDraft");

    @Override
    public l a() {
        return model;
    }
}
