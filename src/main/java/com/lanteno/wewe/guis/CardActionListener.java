/*
 * Action listener that forwards each event to BrandProductsForm.access$3900 along with three
 * values bound by create: the owning form, the ProductCategory and the d.b.f.m instance. It keeps
 * no other state and does nothing beyond that call.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class CardActionListener implements d.b.x.k1.b_2 {
    private final BrandProductsForm owner;
    private final ProductCategory model;
    private final d.b.f.m dialog;

    private CardActionListener(BrandProductsForm owner, ProductCategory model, d.b.f.m dialog) {
        this.owner = owner;
        this.model = model;
        this.dialog = dialog;
    }

    public static d.b.x.k1.b_2 create(BrandProductsForm owner, ProductCategory model, d.b.f.m dialog) {
        return new CardActionListener(owner, model, dialog);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        BrandProductsForm.access$3900(owner, model, dialog, ev);
    }
}
