/*
 * Change listener that forwards each event, with the d.b.x.h0 view and ArtDraft captured by
 * create, to CategoryPage.access$3000 and keeps no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ProductRemoveListener implements d.b.t.k {
    private final d.b.x.h0 view;
    private final ArtDraft model;

    private ProductRemoveListener(d.b.x.h0 view, ArtDraft model) {
        this.view = view;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.h0 view, ArtDraft model) {
        return new ProductRemoveListener(view, model);
    }

    @Override
    public void a(d.b.t.i event) {
        CategoryPage.access$3000(view, model, event);
    }
}
