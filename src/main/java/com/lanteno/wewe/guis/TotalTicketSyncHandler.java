/*
 * Makes a k handler from a label and a CouponItem. Each event reaches
 * PurchaseScreenActions.refreshTotalTicket with the label and coupon given to create.
 */
package com.lanteno.wewe.guis;

final class TotalTicketSyncHandler implements d.b.t.k {

    private final d.b.x.h0 label;
    private final app.profile.CouponItem coupon;

    private TotalTicketSyncHandler(d.b.x.h0 label, app.profile.CouponItem coupon) {
        this.label = label;
        this.coupon = coupon;
    }

    public static d.b.t.k create(d.b.x.h0 label, app.profile.CouponItem coupon) {
        return new TotalTicketSyncHandler(label, coupon);
    }

    @Override
    public void a(d.b.t.i event) {
        PurchaseScreenActions.refreshTotalTicket(label, coupon, event);
    }

}
