package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Forwards events, together with a label and a coupon item, to the handler in TextAreaListener.
 */
final class LabelUpdateListener implements d.b.t.k{

    /**
     * Label passed to the handler.
     */
    private final d.b.x.h0 label;

    /**
     * Coupon item passed to the handler.
     */
    private final CouponItem source;

    /**
     * Constructor enforces dependencies and prevents external instantiation.
     */
    private LabelUpdateListener(d.b.x.h0 label, CouponItem source) {
        this.label  = label;
        this.source = source;
    }

    /**
     * Factory method used to create a new listener instance.
     *
     * @param label  label passed to the handler.
     * @param source coupon item passed to the handler.
     * @return the listener instance.
     */
    public static d.b.t.k create(d.b.x.h0 label,CouponItem source) {
        return new LabelUpdateListener(label, source);
    }

    /**
     * Passes every event on without filtering. The label and the coupon item are stored as given,
     * so the same instances, null included, reach the handler each time.
     */
    @Override
    public void a(d.b.t.i evt) {
        TextAreaListener.access$2900(
            label,
            source,
            evt
        );
    }
}
