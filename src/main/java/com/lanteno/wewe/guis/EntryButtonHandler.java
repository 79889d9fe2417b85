/*
 * Wraps one coupon entry and one art draft as a b_2 callback: create captures both, and each H
 * event is forwarded together with them to LotsScreen.access$3500.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.CouponItem;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class EntryButtonHandler implements b_2 {
    private final CouponItem entry;
    private final ArtDraft container;

    private EntryButtonHandler(CouponItem entry, ArtDraft container) {
        this.entry = entry;
        this.container = container;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and each call
     * returns a new handler.
     */
    public static b_2 create(CouponItem entry, ArtDraft container) {
        return new EntryButtonHandler(entry, container);
    }

    @Override
    public void H(a_2 ev) {
        LotsScreen.access$3500(this.entry, this.container, ev);
    }
}
