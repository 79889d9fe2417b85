package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Property listener that has PostView.access$2800 refresh the bound view for its comment on
 * each change.
 */
final class ProductListener implements d.b.t.k {
    
    public static d.b.t.k create(
        d.b.f.k view, Comment comment) {
        return new ProductListener(view, comment);
    }

    private final d.b.f.k form;
    private final Comment product;

    private ProductListener(d.b.f.k view, Comment comment) {

        this.form = view;
        this.product = comment;
    }

    @Override
    public void a(final d.b.t.i property) {
        PostView.access$2800(form, product, property);
    }
}
