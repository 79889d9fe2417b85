/*
 * Pairs a d.b.x.h0 header with a CouponItem; every action calls LotsForm.access$4000 with header,
 * item and action, so the static handler sees the same two objects each time.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class LotsActionBinding implements d.b.t.k {
    private final d.b.x.h0 header;
    private final CouponItem config;

    private LotsActionBinding(d.b.x.h0 header, CouponItem config) {
        this.header = header;
        this.config = config;
    }

    public static d.b.t.k create(d.b.x.h0 header, CouponItem config) {
        return new LotsActionBinding(header, config);
    }

    @Override
    public void a(d.b.t.i i) {
        LotsForm.access$4000(this.header, this.config, i);
    }
}
