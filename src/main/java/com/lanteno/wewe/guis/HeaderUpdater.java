/*
 * Binds a header and a Publication, both fixed at creation, to the d.b.t.k callback type, so each
 * call to a passes them and the event to PublicationPanel.access$4300.
 */
package com.lanteno.wewe.guis;

final class HeaderUpdater implements d.b.t.k {
    private final d.b.x.h0 header;

    private final app.profile.Publication lot;

    private HeaderUpdater(d.b.x.h0 header, app.profile.Publication lot) {
        this.header = header;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.x.h0 header, app.profile.Publication lot) {
        return new HeaderUpdater(header, lot);
    }

    @Override
    public void a(d.b.t.i event) {
        PublicationPanel.access$4300(this.header, this.lot, event);
    }
}
