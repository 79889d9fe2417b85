/*
 * Carries a GameCreationPage, a CouponItem and its lotName from create into every H call, where
 * all three go with the event to GameCreationPage.onLotAction; the fields are final, so one
 * instance always reports the same lot.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class LotActionListener3 implements d.b.x.k1.b_2 {
    private final GameCreationPage owner;
    private final CouponItem lot;
    private final String lotName;

    private LotActionListener3(GameCreationPage owner, CouponItem lot, String lotName) {
        this.owner = owner;
        this.lot = lot;
        this.lotName = lotName;
    }

    public static d.b.x.k1.b_2 create(GameCreationPage owner, CouponItem lot, String lotName) {
        return new LotActionListener3(owner, lot, lotName);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        GameCreationPage.onLotAction(this.owner, this.lot, this.lotName, event);
    }
}
