package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Forwards every event to ActiveLotsScreen.access$2300, together with the store captured at
 * creation.
 */
final class PageStoreListener implements d.b.x.k1.b_2 {
    private final CouponItem store;

    private PageStoreListener(CouponItem store) {
        this.store = store;
    }

    public static d.b.x.k1.b_2 create(CouponItem store) {
        return new PageStoreListener(store);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ActiveLotsScreen.access$2300(store, event);
    }
}
