/*
 * Holds a brand products form, a product category and the m kept as chart. Its b(Object) casts the
 * incoming object to b0 and passes all four to BrandProductsForm.access$4100.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.f.m;
import d.b.x.b0;
import d.b.y.n;

final class ChartLoadCallback implements n {
    private final BrandProductsForm outer;
    private final ProductCategory stats;
    private final m chart;

    private ChartLoadCallback(BrandProductsForm outer, ProductCategory stats, m chart) {
        this.outer = outer;
        this.stats = stats;
        this.chart = chart;
    }
    
    public static n create(BrandProductsForm outer, ProductCategory stats, m chart) {
        return new ChartLoadCallback(outer, stats, chart);
    }

    @Override
    public void b(Object obj) {
        // The cast throws ClassCastException for any argument that is not a b0, while a null
        // argument passes on as null.
        BrandProductsForm.access$4100(this.outer, this.stats, this.chart, (b0)obj);
    }
}
