/*
 * Keeps a d.b.x.a1 label and a Dilemma, both final, and on every action passes them and the action
 * to QrPubForm.access$3400; it holds no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class QrPubActionBinding implements d.b.t.k {
    private final d.b.x.a1 label;

    private final Dilemma model;

    private QrPubActionBinding(d.b.x.a1 label, Dilemma model) {
        this.label = label;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.a1 label, Dilemma model) {
        return new QrPubActionBinding(label, model);
    }

    @Override
    public void a(d.b.t.i i) {
        QrPubForm.access$3400(this.label, this.model, i);
    }
}
