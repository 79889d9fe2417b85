package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.StoreQrCode;

/**
 * Action listener that holds a coupon item and a store QR code, and hands both with each event to
 * LotsForm.access$2900.
 */
final class ProfileActionHandler implements d.b.x.k1.b_2 {
    private final CouponItem session;
    private final StoreQrCode context;

    private ProfileActionHandler(CouponItem session, StoreQrCode context) {
        this.session = session;
        this.context = context;
    }

    public static d.b.x.k1.b_2 create(CouponItem session, StoreQrCode context) {
        return new ProfileActionHandler(session, context);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        LotsForm.access$2900(session, context, event);
    }
}
