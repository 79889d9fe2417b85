/*
 * Change listener that forwards each event, with the d.b.x.h0 view and Publication captured by
 * create, to PublicationsForm.access$3800.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class TextUpdateListener implements d.b.t.k {
    private final d.b.x.h0 view;
    private final Publication model;

    private TextUpdateListener(d.b.x.h0 view, Publication model) {
        this.view = view;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.h0 view, Publication model) {
        return new TextUpdateListener(view, model);
    }

    @Override
    public void a(d.b.t.i event) {
        PublicationsForm.access$3800(view, model, event);
    }
}
