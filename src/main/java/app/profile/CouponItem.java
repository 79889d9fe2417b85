package app.profile;

import d.b.t.j;
import d.b.t.l;

public class CouponItem implements j {
    private final l model = new l(this, "CouponItem");

    @Override
    public l a() {
        return model;
    }
}
