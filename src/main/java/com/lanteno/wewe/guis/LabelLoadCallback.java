/*
 * Holds an h0 label and a product category. Each call to a forwards both, followed by the event,
 * to the static DashboardForm.access$5900.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class LabelLoadCallback implements k {
    private final h0 label;
    private final ProductCategory model;

    private LabelLoadCallback(h0 label, ProductCategory model) {
        this.label = label;
        this.model = model;
    }
    
    public static k create(h0 label, ProductCategory model) {
        return new LabelLoadCallback(label, model);
    }

    @Override
    public void a(i evt) {
        DashboardForm.access$5900(this.label, this.model, evt);
    }
}
