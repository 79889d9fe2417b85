/*
 * On each call to a(), passes its d.b.x.h0 label, the CouponItem it was built for and the event to
 * LotsForm.access$3200.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Used to update title value
 *
 */
final class TitleUpdater implements d.b.t.k {
    private final d.b.x.h0 label;
    private final CouponItem source;

    private TitleUpdater(d.b.x.h0 label, CouponItem source) {
        this.label = label;
        this.source = source;
    }

    /**
     * Only factory; the constructor is private and both fields are final.
     */
    public static d.b.t.k create(d.b.x.h0 label, CouponItem source) {
        return new TitleUpdater(label, source);
    }

    @Override
    public void a(d.b.t.i evt) {
        LotsForm.access$3200(label, source, evt);
    }
}
