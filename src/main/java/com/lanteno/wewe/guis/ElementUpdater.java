/*
 * Implements a() by passing its d.b.x.a1 element, the CouponItem it was created with and the event
 * to LotsScreen.access$3700.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Used to update element value
 *
 */
final class ElementUpdater implements d.b.t.k {
    private final d.b.x.a1 element;
    private final CouponItem source;

    private ElementUpdater(d.b.x.a1 element, CouponItem source) {
        this.element = element;
        this.source = source;
    }

    /**
     * Only factory; both fields are final, so the pairing never changes.
     */
    public static d.b.t.k create(d.b.x.a1 element, CouponItem source) {
        return new ElementUpdater(element, source);
    }

    @Override
    public void a(d.b.t.i evt) {
        LotsScreen.access$3700(element, source, evt);
    }
}
