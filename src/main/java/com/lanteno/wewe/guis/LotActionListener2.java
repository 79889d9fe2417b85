package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

/**
 * Binds one account and forwards every event, together with it, to LotsArchiveScreen.access$2300.
 */
final class LotActionListener2 implements d.b.x.k1.b_2 {
    private final ProductCategory account;

    private LotActionListener2(final ProductCategory account) {
        this.account = account;
    }

    public static d.b.x.k1.b_2 create(final ProductCategory account) {
        return new LotActionListener2(account);
    }

    @Override
    public void H(final d.b.x.k1.a_2 arg0) {
        LotsArchiveScreen.access$2300(this.account, arg0);
    }
}
