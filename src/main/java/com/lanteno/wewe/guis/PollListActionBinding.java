/*
 * Each action reaching this callback goes to PollListScreen.access$3600 with the d.b.f.p panel and
 * the Publication captured at creation; nothing is stored or changed here.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PollListActionBinding implements d.b.t.k {
    private final d.b.f.p panel;
    private final Publication lot;

    private PollListActionBinding(d.b.f.p panel, Publication lot) {
        this.panel = panel;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.f.p panel, Publication lot) {
        return new PollListActionBinding(panel, lot);
    }

    @Override
    public void a(d.b.t.i i) {
        PollListScreen.access$3600(this.panel, this.lot, i);
    }
}
