/*
 * Holds a component and a coupon item fixed at creation, and passes both, with each event it
 * receives through a, to LotsScreen.handleEntryScan in that order.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class EntryScanHandler implements d.b.t.k {
    private final d.b.x.h0 label;
    private final CouponItem entry;

    private EntryScanHandler(d.b.x.h0 label, CouponItem entry) {
        this.label = label;
        this.entry = entry;
    }

    public static d.b.t.k create(d.b.x.h0 label, CouponItem entry) {
        return new EntryScanHandler(label, entry);
    }

    @Override
    public void a(d.b.t.i event) {
        LotsScreen.handleEntryScan(this.label, this.entry, event);
    }
}
