/*
 * Binds a ProductFormPanel, an ArtDraft and a d.b.f.m panel, and on each call to b passes them
 * with the response to ProductFormPanel.access$3200.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ResponseCallback implements d.b.y.n {
    private final ProductFormPanel owner;
    private final ArtDraft lot;
    private final d.b.f.m panel;

    private ResponseCallback(ProductFormPanel owner, ArtDraft lot, d.b.f.m panel) {
        this.owner = owner;
        this.lot = lot;
        this.panel = panel;
    }

    public static d.b.y.n create(ProductFormPanel owner, ArtDraft lot, d.b.f.m panel) {
        return new ResponseCallback(owner, lot, panel);
    }

    @Override
    public void b(Object response) {
        // A non-null response that is not a d.b.x.b0 throws ClassCastException here, before the
        // panel method runs.
        ProductFormPanel.access$3200(owner, lot, panel, (d.b.x.b0)response);
    }
}
