package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

/**
 * Passes the owner and publication fixed at creation, plus the event, to
 * PublicationView.access$3200 on every a call.
 */
final class PublicationViewStateBridge implements k {
    private final a1 owner;
    private final app.profile.Publication model;

    private PublicationViewStateBridge(a1 owner, app.profile.Publication model) {
        this.owner = owner;
        this.model = model;
    }

    public static k create(a1 owner, app.profile.Publication model) {
        return new PublicationViewStateBridge(owner, model);
    }

    @Override
    public void a(i event) {
        PublicationView.access$3200(owner, model, event);
    }
}
