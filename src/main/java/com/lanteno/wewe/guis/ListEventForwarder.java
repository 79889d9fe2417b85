package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Change listener that forwards its d.b.x.h0 value and publication, with the change info, to
 * PublicationsForm.access$4000.
 */
final class ListEventForwarder implements d.b.t.k {
    private final d.b.x.h0 screen;
    private final Publication list;

    private ListEventForwarder(d.b.x.h0 screen, Publication list) {
        this.screen = screen;
        this.list = list;
    }

    public static d.b.t.k create(d.b.x.h0 screen, Publication list) {
        return new ListEventForwarder(screen, list);
    }

    @Override
    public void a(d.b.t.i info) {
        PublicationsForm.access$4000(screen, list, info);
    }
}
