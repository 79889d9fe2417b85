/*
 * Binds a ProductFormPanel, an ArtDraft and a data value at creation; each event arriving through
 * H goes with all three, in that order, to ProductFormPanel.handleModelAction.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ModelActionHandler implements d.b.x.k1.b_2 {
    private final ProductFormPanel owner;
    private final ArtDraft model;
    private final d.b.f.m data;

    private ModelActionHandler(ProductFormPanel owner, ArtDraft model, d.b.f.m data) {
        this.owner = owner;
        this.model = model;
        this.data = data;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static d.b.x.k1.b_2 create(ProductFormPanel owner, ArtDraft model, d.b.f.m data) {
        return new ModelActionHandler(owner, model, data);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ProductFormPanel.handleModelAction(this.owner, this.model, this.data, event);
    }
}
