/*
 * Adapts a button and a product category to the k interface: create wraps them in a new instance,
 * and each call of a passes both, with the event, to BrandListScreen.access$2900.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.t.i;
import d.b.t.k;
import d.b.x.f;

final class ButtonTextCallback implements k {
    private final f button;
    private final ProductCategory category;

    private ButtonTextCallback(f button, ProductCategory category) {
        this.button = button;
        this.category = category;
    }

    public static k create(f button, ProductCategory category) {
        return new ButtonTextCallback(button, category);
    }

    @Override
    public void a(i event) {
        BrandListScreen.access$2900(button, category, event);
    }
}
