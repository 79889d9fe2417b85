/*
 * Carries a GameCreationPage, a CouponItem and a label into a d.b.y.n callback. Each call to b
 * casts its Object argument to d.b.x.b0 and passes it, with the three fixed values, to
 * GameCreationPage.onResult. A source of any other type makes the cast throw ClassCastException.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class GameFinishHandler implements d.b.y.n {
    private final GameCreationPage owner;
    private final CouponItem coupon;
    private final d.b.x.h0 label;

    private GameFinishHandler(GameCreationPage owner, CouponItem coupon, d.b.x.h0 label) {
        this.owner = owner;
        this.coupon = coupon;
        this.label = label;
    }

    public static d.b.y.n create(GameCreationPage owner, CouponItem coupon, d.b.x.h0 label) {
        return new GameFinishHandler(owner, coupon, label);
    }

    @Override
    public void b(Object source) {
        GameCreationPage.onResult(owner, coupon, label, (d.b.x.b0)source);
    }
}
