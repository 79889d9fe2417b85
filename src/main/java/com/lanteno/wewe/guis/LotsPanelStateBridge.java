package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

/**
 * Forwards a(i) to LotsPanel.updateThumbnail, not LotsForm, with the label and coupon item captured by
 * create.
 */
final class LotsPanelStateBridge implements k {
    private final h0 label;
    private final app.profile.CouponItem model;

    private LotsPanelStateBridge(h0 label, app.profile.CouponItem model) {
        this.label = label;
        this.model = model;
    }

    public static k create(h0 label, app.profile.CouponItem model) {
        return new LotsPanelStateBridge(label, model);
    }

    @Override
    public void a(i event) {
        LotsPanel.updateThumbnail(label, model, event);
    }
}
