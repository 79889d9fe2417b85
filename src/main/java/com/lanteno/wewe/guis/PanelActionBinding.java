/*
 * Holds a BrandProductsForm, an ArtDraft and two d.b.x.q views, and on each action calls
 * BrandProductsForm.access$3100 with all four plus the action.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class PanelActionBinding implements d.b.t.k {
    private final BrandProductsForm panel;
    private final ArtDraft model;
    private final d.b.x.q firstView;
    private final d.b.x.q secondView;

    private PanelActionBinding(BrandProductsForm panel, ArtDraft model, d.b.x.q firstView, d.b.x.q secondView) {
        this.panel = panel;
        this.model = model;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public static d.b.t.k create(BrandProductsForm panel, ArtDraft model, d.b.x.q firstView, d.b.x.q secondView) {
        return new PanelActionBinding(panel, model, firstView, secondView);
    }

    @Override
    public void a(d.b.t.i i) {
        // The views go in the order given to create, firstView before secondView; since both share
        // a type, swapping them at the call site compiles and swaps them in the handler.
        BrandProductsForm.access$3100(this.panel, this.model, this.firstView, this.secondView, i);
    }
}
