/*
 * Carries a CategoryPage, a ProductCategory and a dialog of type d.b.f.m, all fixed at create
 * time; each H call forwards the three in that order, plus the event, to CategoryPage.access$3400
 * and adds no logic of its own.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.f.m;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class SiteDeleteConfirmListener implements b_2 {
    private final CategoryPage page;
    private final ProductCategory category;
    private final m dialog;

    private SiteDeleteConfirmListener(CategoryPage page, ProductCategory category, m dialog) {
        this.page = page;
        this.category = category;
        this.dialog = dialog;
    }

    public static b_2 create(CategoryPage page, ProductCategory category, m dialog) {
        return new SiteDeleteConfirmListener(page, category, dialog);
    }

    @Override
    public void H(a_2 event) {
        CategoryPage.access$3400(page, category, dialog, event);
    }
}
