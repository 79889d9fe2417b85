/*
 * Implements d.b.t.k by passing the d.b.x.h0 and Dilemma fixed at create, plus the info from each
 * a call, to QrPubForm.handleEvent.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class ItemEventForwarder implements d.b.t.k {
    private final d.b.x.h0 screen;
    private final Dilemma item;

    private ItemEventForwarder(d.b.x.h0 screen, Dilemma item) {
        this.screen = screen;
        this.item = item;
    }

    public static d.b.t.k create(d.b.x.h0 screen, Dilemma item) {
        return new ItemEventForwarder(screen, item);
    }

    @Override
    public void a(d.b.t.i info) {
        QrPubForm.handleEvent(screen, item, info);
    }
}
