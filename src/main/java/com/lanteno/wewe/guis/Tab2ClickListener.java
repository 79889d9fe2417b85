/*
 * Wraps one CouponItem; each H call forwards that coupon, with the event, to
 * LotteryScreen.access$2800, and create builds every instance.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class Tab2ClickListener implements b_2 {
    private final CouponItem coupon;

    private Tab2ClickListener(CouponItem coupon) {
        this.coupon = coupon;
    }

    public static b_2 create(CouponItem coupon) {
        return new Tab2ClickListener(coupon);
    }

    @Override
    public void H(a_2 event) {
        LotteryScreen.access$2800(coupon, event);
    }
}
