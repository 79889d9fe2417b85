/*
 * Change listener that hands each event, with the view and Publication captured by create, to
 * PostPanel.access$4300; it holds nothing else.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class FormActionListener4 implements d.b.t.k {
    private final d.b.x.a1 view;
    private final Publication model;

    private FormActionListener4(d.b.x.a1 view, Publication model) {
        this.view = view;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.a1 view, Publication model) {
        return new FormActionListener4(view, model);
    }

    @Override
    public void a(d.b.t.i event) {
        PostPanel.access$4300(view, model, event);
    }
}
