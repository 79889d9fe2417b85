/*
 * Action listener that routes every event to ProductMenuForm.access$3000 with the ProductMenuForm
 * and Caisse bound when create built it; both fields are final.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;

final class RowActionRouter implements d.b.x.k1.b_2 {
    private final ProductMenuForm owner;
    private final Caisse model;

    private RowActionRouter(ProductMenuForm owner, Caisse model) {
        this.owner = owner;
        this.model = model;
    }

    public static d.b.x.k1.b_2 create(ProductMenuForm owner, Caisse model) {
        return new RowActionRouter(owner, model);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ProductMenuForm.access$3000(owner, model, ev);
    }
}
