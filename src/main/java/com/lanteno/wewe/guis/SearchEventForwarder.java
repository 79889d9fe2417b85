/*
 * Implements d.b.t.k by handing the d.b.x.a1 and CouponItem fixed at create, with the info from
 * each a call, to LotsScreen.handleEvent.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class SearchEventForwarder implements d.b.t.k {
    private final d.b.x.a1 screen;
    private final CouponItem session;

    private SearchEventForwarder(d.b.x.a1 screen, CouponItem session) {
        this.screen = screen;
        this.session = session;
    }

    public static d.b.t.k create(d.b.x.a1 screen, CouponItem session) {
        return new SearchEventForwarder(screen, session);
    }

    @Override
    public void a(d.b.t.i info) {
        LotsScreen.handleEvent(screen, session, info);
    }
}
