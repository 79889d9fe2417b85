/*
 * Change listener that forwards each event, with the d.b.f.m owner and Publication bound by
 * create, to PublicationPanel.access$3500 and does nothing else.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class ButtonListener implements d.b.t.k {
    private final d.b.f.m owner;
    private final Publication model;

    private ButtonListener(d.b.f.m owner, Publication model) {
        this.owner = owner;
        this.model = model;
    }

    public static d.b.t.k create(d.b.f.m owner, Publication model) {
        return new ButtonListener(owner, model);
    }

    @Override
    public void a(d.b.t.i event) {
        PublicationPanel.access$3500(owner, model, event);
    }
}
