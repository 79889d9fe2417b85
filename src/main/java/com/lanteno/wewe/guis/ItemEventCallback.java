package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Forwards each event to ReviewForm.updateCouponPriceMax with the label and coupon item captured at
 * creation.
 */
final class ItemEventCallback implements d.b.t.k {
    private final d.b.x.h0 label;
    private final CouponItem item;

    private ItemEventCallback(d.b.x.h0 label, CouponItem item) {
        this.label = label;
        this.item = item;
    }

    public static d.b.t.k create(d.b.x.h0 label, CouponItem item) {
        return new ItemEventCallback(label, item);
    }

    @Override
    public void a(d.b.t.i event) {
        ReviewForm.updateCouponPriceMax(label, item, event);
    }
}
