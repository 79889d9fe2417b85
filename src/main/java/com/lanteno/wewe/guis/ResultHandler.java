package com.lanteno.wewe.guis;

import app.profile.Issuer;

/**
 * Callback that forwards its result to VoucherIssuerForm.access$2900, together with the form,
 * item and data captured at creation.
 */
final class ResultHandler implements d.b.y.n {
    private final VoucherIssuerForm owner;
    private final Issuer profileItem;
    private final d.b.f.m data;

    private ResultHandler(VoucherIssuerForm owner, Issuer profileItem, d.b.f.m data) {
        this.owner = owner;
        this.profileItem = profileItem;
        this.data = data;
    }

    public static d.b.y.n create(VoucherIssuerForm owner, Issuer profileItem, d.b.f.m data) {
        return new ResultHandler(owner, profileItem, data);
    }

    @Override
    public void b(Object param) {
        // The param must be a d.b.x.b0, or the cast throws ClassCastException.
        VoucherIssuerForm.access$2900(this.owner, this.profileItem, this.data, (d.b.x.b0) param);
    }
}
