package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

/**
 * Passes each event to VoucherListScreen.openIssuedVouchers together with the voucher captured at
 * creation.
 */
final class VoucherResultListener implements d.b.x.k1.b_2
{
    private final Manufacturer voucher;

    private VoucherResultListener(Manufacturer voucher)
    {
        this.voucher = voucher;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static d.b.x.k1.b_2 create(Manufacturer voucher)
    {
        return new VoucherResultListener(voucher);
    }

    @Override
    public void H(d.b.x.k1.a_2 event)
    {
        VoucherListScreen.openIssuedVouchers(voucher, event);
    }
}
