package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.StoreQrCode;
import d.b.x.f;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Keeps the screen, coupon, button and QR code entry of one row. A click forwards all four with
 * the event to ConsumerListScreen.onDrawClicked, in the order that method takes them.
 */
final class ButtonActionListener2 implements b_2 {
    private final ConsumerListScreen outer;
    private final CouponItem model;
    private final f button;
    private final StoreQrCode entry;

    private ButtonActionListener2(ConsumerListScreen outer, CouponItem model, f button, StoreQrCode entry) {
        this.outer = outer;
        this.model = model;
        this.button = button;
        this.entry = entry;
    }
    
    public static b_2 create(ConsumerListScreen outer, CouponItem model, f button, StoreQrCode entry) {
        return new ButtonActionListener2(outer, model, button, entry);
    }

    @Override
    public void H(a_2 evt) {
        ConsumerListScreen.onDrawClicked(this.outer, this.model, this.button, this.entry, evt);
    }
}
