/*
 * Keeps a label and a CouponItem so that each call of a passes them, along with its event, to
 * LotsForm.access$3800; create is the only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class EditEntryCallback implements k {
    private final h0 label;
    private final CouponItem coupon;

    private EditEntryCallback(h0 label, CouponItem coupon) {
        this.label = label;
        this.coupon = coupon;
    }

    public static k create(h0 label, CouponItem coupon) {
        return new EditEntryCallback(label, coupon);
    }

    @Override
    public void a(i event) {
        LotsForm.access$3800(label, coupon, event);
    }
}
