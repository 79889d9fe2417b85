/*
 * Holds a label and an Issuer, and on each call to a passes them, with the received event, to
 * EmitterListScreen.access$2300.
 */
package com.lanteno.wewe.guis;

import app.profile.Issuer;

final class RefreshHandler implements d.b.t.k {
    private final d.b.x.h0 label;
    private final Issuer lot;

    private RefreshHandler(d.b.x.h0 label, Issuer lot) {
        this.label = label;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.x.h0 label, Issuer lot) {
        return new RefreshHandler(label, lot);
    }

    @Override
    public void a(d.b.t.i event) {
        EmitterListScreen.access$2300(label, lot, event);
    }
}
