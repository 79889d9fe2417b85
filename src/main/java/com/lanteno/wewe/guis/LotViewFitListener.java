package com.lanteno.wewe.guis;

/**
 * Keeps the coupon so that each event is forwarded to LotsPanel.showDetails.
 */
final class LotViewFitListener implements d.b.x.k1.b_2 {

    private final app.profile.CouponItem coupon;

    private LotViewFitListener(app.profile.CouponItem coupon) {
        this.coupon = coupon;
    }

    public static d.b.x.k1.b_2 create(app.profile.CouponItem coupon) {
        return new LotViewFitListener(coupon);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        LotsPanel.showDetails(coupon, event);
    }
}
