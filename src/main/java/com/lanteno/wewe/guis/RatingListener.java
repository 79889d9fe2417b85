/*
 * Property listener that, on each change, hands its bound label and ArtDraft with the changed
 * property to ProductView.updateProductLabel. Instances come only from create, as the constructor
 * is private.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class RatingListener implements d.b.t.k {
    
    public static d.b.t.k create(
        d.b.x.h0 label, ArtDraft product) {
        return new RatingListener(label, product);
    }

    private final d.b.x.h0 ratingLabel;
    private final ArtDraft context;

    private RatingListener(d.b.x.h0 label, ArtDraft product) {

        this.ratingLabel = label;
        this.context = product;
    }

    @Override
    public void a(final d.b.t.i property) {
        ProductView.updateProductLabel(ratingLabel, context, property);
    }
}
