/*
 * Carries a CouponItem and an ArtDraft, fixed at creation through create, and hands them with
 * every event given to H to LotsScreen.lambda$new$8; the listener keeps no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.CouponItem;

final class FirstNameChangeListener implements d.b.x.k1.b_2 {
    private final CouponItem consumer;
    private final ArtDraft field;

    private FirstNameChangeListener(CouponItem consumer, ArtDraft field) {
        this.consumer = consumer;
        this.field = field;
    }

    public static d.b.x.k1.b_2 create(CouponItem consumer, ArtDraft field) {
        return new FirstNameChangeListener(consumer, field);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        LotsScreen.lambda$new$8(consumer, field, event);
    }
}
