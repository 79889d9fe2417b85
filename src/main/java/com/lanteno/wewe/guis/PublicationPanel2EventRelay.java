/*
 * Holds a single Publication and hands it, with each event received, to
 * PublicationPanel2.access$3300; the constructor is private, so instances come only from create.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PublicationPanel2EventRelay implements d.b.x.k1.b_2 {
    private final Publication model;

    private PublicationPanel2EventRelay(Publication model) {
        this.model = model;
    }

    public static d.b.x.k1.b_2 create(Publication model) {
        return new PublicationPanel2EventRelay(model);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        PublicationPanel2.access$3300(this.model, ev);
    }
}
