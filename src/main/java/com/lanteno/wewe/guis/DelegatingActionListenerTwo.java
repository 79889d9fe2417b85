package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Forwards action events, together with a coupon item, to the handler in LotsPanel.
 */
final class DelegatingActionListenerTwo implements d.b.x.k1.b_2 {

    /**
     * Coupon item passed to the handler.
     */
    private final CouponItem target;

    /**
     * Private constructor enforces usage of the static factory method.
     */
    private DelegatingActionListenerTwo(CouponItem target) {
        this.target = target;
    }

    /**
     * Factory method for creating a new ActionListener instance.
     *
     * @param target coupon item passed to the handler.
     * @return a new ActionListener instance.
     */
    public static d.b.x.k1.b_2 create(CouponItem target) {
        return new DelegatingActionListenerTwo(target);
    }

    /**
     * Passes every event on without filtering. The coupon item is stored as given, so the same
     * instance, null included, reaches the handler every time.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        LotsPanel.showPlayers(
            target,
            evt
        );
    }
}
