/*
 * Binds a d.b.x.f and a Publication to one listener, available only through create. Because the
 * fields are final, each call to a hands that same unchanged pair, in that order, to
 * PublicationPanel together with the new event.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Action listener that forwards its button, publication and the event to
 * PublicationPanel.access$4100.
 */
final class ContainerListener implements d.b.t.k {
    private final d.b.x.f container;
    private final Publication data;

    private ContainerListener(d.b.x.f container, Publication data) {
        this.container = container;
        this.data = data;
    }

    public static d.b.t.k create(d.b.x.f container, Publication data) {
        return new ContainerListener(container, data);
    }

    @Override
    public void a(d.b.t.i evt) {
        PublicationPanel.access$4100(container, data, evt);
    }
}
