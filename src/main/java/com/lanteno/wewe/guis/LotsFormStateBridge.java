package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

/**
 * Forwards a(i) to LotsForm.access$3700 with the owner and coupon item fixed at creation.
 */
final class LotsFormStateBridge implements k {
    private final a1 owner;
    private final app.profile.CouponItem model;

    private LotsFormStateBridge(a1 owner, app.profile.CouponItem model) {
        this.owner = owner;
        this.model = model;
    }

    public static k create(a1 owner, app.profile.CouponItem model) {
        return new LotsFormStateBridge(owner, model);
    }

    @Override
    public void a(i event) {
        LotsForm.access$3700(owner, model, event);
    }
}
