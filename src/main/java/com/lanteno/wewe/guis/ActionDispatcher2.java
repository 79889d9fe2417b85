package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Holds one form, one store and two d.b.x.q values; every action is passed with all four, in this
 * order, to LotsForm.access$3400.
 */
final class ActionDispatcher2 implements d.b.t.k {
    private final LotsForm owner;
    private final CouponItem store;
    private final d.b.x.q first;
    private final d.b.x.q second;

    private ActionDispatcher2(LotsForm owner, CouponItem store, d.b.x.q first, d.b.x.q second) {
        this.owner = owner;
        this.store = store;
        this.first = first;
        this.second = second;
    }

    public static d.b.t.k create(LotsForm owner, CouponItem store, d.b.x.q first, d.b.x.q second) {
        return new ActionDispatcher2(owner, store, first, second);
    }

    @Override
    public void a(d.b.t.i action) {
        LotsForm.access$3400(owner, store, first, second, action);
    }
}
