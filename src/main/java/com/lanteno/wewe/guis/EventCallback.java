/*
 * Holds a d.b.f.k form and a Comment, fixed at creation by the static factory, and passes both
 * with each event received in a to PublicationPanel.access$3100.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

final class EventCallback implements d.b.t.k {
    private final d.b.f.k form;
    private final Comment model;

    private EventCallback(d.b.f.k form, Comment model) {
        this.form = form;
        this.model = model;
    }

    public static d.b.t.k createEventCallback(d.b.f.k form, Comment model) {
        return new EventCallback(form, model);
    }

    @Override
    public void a(d.b.t.i evt) {
       PublicationPanel.access$3100(form, model, evt);
    }
}
