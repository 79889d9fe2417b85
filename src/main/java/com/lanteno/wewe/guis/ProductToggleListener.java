/*
 * Change listener that forwards each event to DashboardForm.access$6000 along with four values
 * fixed by create: the DashboardForm, one ProductCategory, a container and a row. It is the same
 * argument shape BrandListScreen.access$3000 takes.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class ProductToggleListener implements d.b.t.k {
    private final DashboardForm owner;
    private final ProductCategory brands;
    private final d.b.x.q container;
    private final d.b.x.q row;

    private ProductToggleListener(DashboardForm owner, ProductCategory brands, d.b.x.q container, d.b.x.q row) {
        this.owner = owner;
        this.brands = brands;
        this.container = container;
        this.row = row;
    }

    public static d.b.t.k create(DashboardForm owner, ProductCategory brands, d.b.x.q container, d.b.x.q row) {
        return new ProductToggleListener(owner, brands, container, row);
    }

    @Override
    public void a(d.b.t.i event) {
        DashboardForm.access$6000(owner, brands, container, row, event);
    }
}
