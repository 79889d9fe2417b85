/*
 * Binds a title label and a store to a d.b.t.k callback; every action it receives goes to
 * LotsScreen.handleAction together with both captured values, title first.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class TitleActionCallback implements d.b.t.k {
    private final d.b.x.h0 title;
    private final CouponItem store;

    private TitleActionCallback(d.b.x.h0 title, CouponItem store) {
        this.title = title;
        this.store = store;
    }

    public static d.b.t.k create(d.b.x.h0 title, CouponItem store) {
        return new TitleActionCallback(title, store);
    }

    @Override
    public void a(d.b.t.i action) {
        LotsScreen.handleAction(title, store, action);
    }
}
