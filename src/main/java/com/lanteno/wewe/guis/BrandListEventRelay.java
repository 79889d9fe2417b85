/*
 * Forwards every event it receives, together with the single ProductCategory fixed when create was
 * called, to BrandListScreen.access$3100, adding no logic of its own.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class BrandListEventRelay implements d.b.x.k1.b_2 {
    private final ProductCategory args;

    private BrandListEventRelay(ProductCategory args) {
        this.args = args;
    }

    public static d.b.x.k1.b_2 create(ProductCategory args) {
        return new BrandListEventRelay(args);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        BrandListScreen.access$3100(this.args, ev);
    }
}
