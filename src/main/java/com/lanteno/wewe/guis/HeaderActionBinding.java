/*
 * Holds a d.b.x.h0 header and a Publication fixed by create, and on each action calls
 * PublicationPanel.access$4400 with them in that order, followed by the action.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class HeaderActionBinding implements d.b.t.k {
    private final d.b.x.h0 header;
    private final Publication lot;

    private HeaderActionBinding(d.b.x.h0 header, Publication lot) {
        this.header = header;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.x.h0 header, Publication lot) {
        return new HeaderActionBinding(header, lot);
    }

    @Override
    public void a(d.b.t.i i) {
        PublicationPanel.access$4400(this.header, this.lot, i);
    }
}
