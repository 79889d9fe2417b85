/*
 * Adapts the d.b.t.k callback to ReviewPanel.handleReviewEvent: create fixes a label and a
 * StoreQrCode, and each call to a forwards them with the event.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

final class LabelEventCallback implements d.b.t.k {
    private final d.b.x.h0 label;
    private final StoreQrCode source;

    private LabelEventCallback(d.b.x.h0 label, StoreQrCode source) {
        this.label = label;
        this.source = source;
    }

    public static d.b.t.k create(d.b.x.h0 label, StoreQrCode source) {
        return new LabelEventCallback(label, source);
    }

    @Override
    public void a(d.b.t.i event) {
        ReviewPanel.handleReviewEvent(label, source, event);
    }
}
