package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

/**
 * Action callback binding a header label and a ProductCategory node. Each action is forwarded to
 * DashboardForm.access$5800.
 */
final class DashboardActionBinding implements d.b.t.k {
    private final d.b.x.h0 header;
    private final ProductCategory node;

    private DashboardActionBinding(d.b.x.h0 header, ProductCategory node) {
        this.header = header;
        this.node = node;
    }

    public static d.b.t.k create(d.b.x.h0 header, ProductCategory node) {
        return new DashboardActionBinding(header, node);
    }

    @Override
    public void a(d.b.t.i i) {
        DashboardForm.access$5800(this.header, this.node, i);
    }
}
