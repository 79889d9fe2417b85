package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

/**
 * Keeps a label and a ProductCategory and passes both, with each event, to
 * BrandListScreen.access$2800.
 */
final class BrandListStateBridge implements k {
    private final h0 label;
    private final app.profile.ProductCategory model;

    private BrandListStateBridge(h0 label, app.profile.ProductCategory model) {
        this.label = label;
        this.model = model;
    }

    public static k create(h0 label, app.profile.ProductCategory model) {
        return new BrandListStateBridge(label, model);
    }

    @Override
    public void a(i event) {
        BrandListScreen.access$2800(label, model, event);
    }
}
