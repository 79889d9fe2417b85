package app.profile;

import d.b.t.j;
import d.b.t.l;

public class Comment implements j {
    private final l model = new l(this, "Comment");

    @Override
    public l a() {
        return model;
    }
}
