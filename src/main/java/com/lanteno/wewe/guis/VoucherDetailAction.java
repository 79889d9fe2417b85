/*
 * Wraps a coupon item and a customer in a listener whose H callback passes both, with the event,
 * to LotsScreen.access$2900. The constructor is private, so instances are made only through of.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.CouponItem;

final class VoucherDetailAction implements d.b.x.k1.b_2 
{
    private final ArtDraft customer;
    private final CouponItem voucher;

    private VoucherDetailAction(CouponItem voucher, ArtDraft customer) {
        this.voucher = voucher;
        this.customer = customer;
    }

    public static d.b.x.k1.b_2 of(CouponItem voucher, ArtDraft customer) {
        return new VoucherDetailAction(voucher, customer);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        LotsScreen.access$2900(voucher, customer, evt);
    }
}
