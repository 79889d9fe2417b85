package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Forwards each event to PublicationPanel.access$3900 with the label and publication
 * captured at creation.
 */
final class ListEventCallback implements d.b.t.k {
    private final d.b.x.a1 label;
    private final Publication model;

    private ListEventCallback(d.b.x.a1 label, Publication model) {
        this.label = label;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.a1 label, Publication model) {
        return new ListEventCallback(label, model);
    }

    @Override
    public void a(d.b.t.i event) {
        PublicationPanel.access$3900(label, model, event);
    }
}
