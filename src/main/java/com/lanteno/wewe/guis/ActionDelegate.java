package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Forwards each action, with its fixed coupon entry, to LotListPanel.access$2800.
 */
final class ActionDelegate implements d.b.x.k1.b_2 {
    private final CouponItem entry;

    private ActionDelegate(CouponItem entry) {
        this.entry = entry;
    }

    public static d.b.x.k1.b_2 newActionDelegate(CouponItem entry) {
        return new ActionDelegate(entry);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        LotListPanel.access$2800(entry, event);
    }
}
