/*
 * Adapts the d.b.x.k1.b_2 callback to PublicationPanel2.handlePublicationAction, passing the panel
 * and publication fixed at creation along with each incoming event; create is the only way to
 * build one.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class FormActionListener5 implements d.b.x.k1.b_2 {
    private final PublicationPanel2 form;
    private final Publication model;

    private FormActionListener5(PublicationPanel2 form, Publication model) {
        this.form = form;
        this.model = model;
    }

    public static d.b.x.k1.b_2 create(PublicationPanel2 form, Publication model) {
        return new FormActionListener5(form, model);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PublicationPanel2.handlePublicationAction(form, model, event);
    }
}
