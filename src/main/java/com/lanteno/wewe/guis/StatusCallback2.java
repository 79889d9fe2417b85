/*
 * Holds a d.b.x.a1 label and a Dilemma, and a forwards both, with its argument, to
 * QrPubForm.access$3700.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class StatusCallback2 implements d.b.t.k {
    private final d.b.x.a1 label;
    private final Dilemma lot;

    private StatusCallback2(final d.b.x.a1 label, final Dilemma lot) {
        this.label = label;
        this.lot = lot;
    }

    public static d.b.t.k create(final d.b.x.a1 label, final Dilemma lot) {
        return new StatusCallback2(label, lot);
    }

    @Override
    public void a(final d.b.t.i arg0) {
        QrPubForm.access$3700(this.label, this.lot, arg0);
    }
}
