/*
 * Holds a d.b.x.h0 label and a CouponItem fixed at creation, and each call to a forwards both with
 * the event to GameFormPage.handleTextEvent.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class TextEventHandler implements d.b.t.k {
    private final d.b.x.h0 label;
    private final CouponItem item;

    private TextEventHandler(d.b.x.h0 label, CouponItem item) {
        this.label = label;
        this.item = item;
    }

    public static d.b.t.k newTextEventHandler(d.b.x.h0 label, CouponItem item) {
        return new TextEventHandler(label, item);
    }

    @Override
    public void a(d.b.t.i event) {
        GameFormPage.handleTextEvent(label, item, event);
    }
}
