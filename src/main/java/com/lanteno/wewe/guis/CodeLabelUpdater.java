package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

/**
 * Adapter that forwards each H event to ConfirmPage.access$2800, together with the category
 * captured when it was created.
 */
final class CodeLabelUpdater implements d.b.x.k1.b_2 {
    private final ProductCategory category;

    private CodeLabelUpdater(ProductCategory category) {
        this.category = category;
    }

    /**
     * Constructor is private, so instances come only from this factory.
     */
    public static d.b.x.k1.b_2 create(ProductCategory category) {
        return new CodeLabelUpdater(category);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ConfirmPage.access$2800(this.category, event);
    }
}
