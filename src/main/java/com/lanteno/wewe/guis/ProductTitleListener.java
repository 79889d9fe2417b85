/*
 * Change listener that hands each event, with the view and CouponItem bound by create, to
 * LotsForm.access$2300; it does nothing beyond that call.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class ProductTitleListener implements d.b.t.k {
    private final d.b.x.a1 view;
    private final CouponItem entity;

    private ProductTitleListener(d.b.x.a1 view, CouponItem entity) {
        this.view = view;
        this.entity = entity;
    }

    public static d.b.t.k create(d.b.x.a1 view, CouponItem entity) {
        return new ProductTitleListener(view, entity);
    }

    @Override
    public void a(d.b.t.i event) {
        LotsForm.access$2300(view, entity, event);
    }
}
