/*
 * Holds only a product category. H passes it with the event to the static
 * BrandListScreen.access$3200, so no screen instance is captured.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class RefreshActionListener implements b_2 {
    private final ProductCategory model;

    private RefreshActionListener(ProductCategory model) {
        this.model = model;
    }
    
    public static b_2 create(ProductCategory model) {
        return new RefreshActionListener(model);
    }

    @Override
    public void H(a_2 evt) {
        BrandListScreen.access$3200(this.model, evt);
    }
}
