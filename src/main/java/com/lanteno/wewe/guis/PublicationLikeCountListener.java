/*
 * Keeps a button and a publication from create, the only way to build one, and passes both,
 * together with each event it receives, to PublicationPanel.access$4200.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Property change listener that forwards its button, publication and the event to
 * PublicationPanel.access$4200, which rewrites the like count on the button.
 */
final class PublicationLikeCountListener implements d.b.t.k {
    private final d.b.x.f button;
    private final Publication data;

    private PublicationLikeCountListener(d.b.x.f button, Publication data) {
        this.button = button;
        this.data = data;
    }

    public static d.b.t.k create(d.b.x.f button, Publication data) {
        return new PublicationLikeCountListener(button, data);
    }

    @Override
    public void a(d.b.t.i evt) {
        PublicationPanel.access$4200(button, data, evt);
    }
}
