package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Forwards each action to LotListPanel.access$2300, with the entry and store captured at
 * creation.
 */
final class EntryActionCallback implements d.b.t.k {
    private final d.b.x.a1 entry;
    private final CouponItem store;

    private EntryActionCallback(d.b.x.a1 entry, CouponItem store) {
        this.entry = entry;
        this.store = store;
    }

    public static d.b.t.k create(d.b.x.a1 entry, CouponItem store) {
        return new EntryActionCallback(entry, store);
    }

    @Override
    public void a(d.b.t.i action) {
        LotListPanel.access$2300(entry, store, action);
    }
}
