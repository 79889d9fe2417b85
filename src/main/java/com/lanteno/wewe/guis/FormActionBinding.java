/*
 * Action callback that holds a d.b.x.f and a Publication, both final, and passes them with each
 * incoming action to PublicationView.access$3300.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class FormActionBinding implements d.b.t.k {
    private final d.b.x.f form;
    private final Publication lot;

    private FormActionBinding(d.b.x.f form, Publication lot) {
        this.form = form;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.x.f form, Publication lot) {
        return new FormActionBinding(form, lot);
    }

    @Override
    public void a(d.b.t.i i) {
        PublicationView.access$3300(this.form, this.lot, i);
    }
}
