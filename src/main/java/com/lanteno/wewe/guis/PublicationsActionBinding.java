/*
 * Pairs a d.b.f.p panel with a Publication; each action calls PublicationsForm.access$3600 with
 * panel, publication and action, the same shape as PollListActionBinding but aimed at
 * PublicationsForm.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PublicationsActionBinding implements d.b.t.k {
    private final d.b.f.p panel;
    private final Publication lot;

    private PublicationsActionBinding(d.b.f.p panel, Publication lot) {
        this.panel = panel;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.f.p panel, Publication lot) {
        return new PublicationsActionBinding(panel, lot);
    }

    @Override
    public void a(d.b.t.i i) {
        PublicationsForm.access$3600(this.panel, this.lot, i);
    }
}
