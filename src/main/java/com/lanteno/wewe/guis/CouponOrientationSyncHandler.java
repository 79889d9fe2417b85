package com.lanteno.wewe.guis;

/**
 * Binds a text area to a coupon so that each event reaches LotsForm.access$4100
 * with both.
 */
final class CouponOrientationSyncHandler implements d.b.t.k {

    private final d.b.x.a1 textArea;
    private final app.profile.CouponItem coupon;

    private CouponOrientationSyncHandler(d.b.x.a1 textArea, app.profile.CouponItem coupon) {
        this.textArea = textArea;
        this.coupon = coupon;
    }

    public static d.b.t.k create(d.b.x.a1 textArea, app.profile.CouponItem coupon) {
        return new CouponOrientationSyncHandler(textArea, coupon);
    }

    @Override
    public void a(d.b.t.i event) {
        LotsForm.access$4100(
                textArea, coupon, event);
    }

}
