/*
 * Property listener keeping a text component and a CouponItem. On each change event, a forwards
 * both plus the event to LotsForm.access$3000, and each create call returns a new listener.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

final class VoteOptionHandler implements k {
    private final CouponItem pollEntry;
    private final a1 button;

    private VoteOptionHandler(a1 button, CouponItem pollEntry) {
        this.button = button;
        this.pollEntry = pollEntry;
    }

    public static k create(a1 button, CouponItem pollEntry) {
        return new VoteOptionHandler(button, pollEntry);
    }

    @Override
    public void a(i ev) {
        LotsForm.access$3000(this.button, this.pollEntry, ev);
    }
}
