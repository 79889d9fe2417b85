package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.q;

/**
 * Binds the form, publication and panel at creation. Each H passes them, then the event, to
 * PublicationsForm.access$3500 in that order.
 */
final class PublicationsActionBridge implements b_2 {
    private final PublicationsForm owner;
    private final app.profile.Publication model;
    private final q panel;

    private PublicationsActionBridge(PublicationsForm owner, app.profile.Publication model, q panel) {
        this.owner = owner;
        this.model = model;
        this.panel = panel;
    }

    public static b_2 create(PublicationsForm owner, app.profile.Publication model, q panel) {
        return new PublicationsActionBridge(owner, model, panel);
    }

    @Override
    public void H(a_2 event) {
        PublicationsForm.access$3500(owner, model, panel, event);
    }
}
