package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Passes its label and lot, together with the incoming argument, to LotsPanel.updateDescriptionLabel. Both
 * references are fixed when create builds the instance.
 */
final class PriceRangeUpdater
        implements d.b.t.k {

    private final d.b.x.a1 label;
    private final CouponItem entry;

    private PriceRangeUpdater(
            d.b.x.a1 label, CouponItem entry) {
        this.label = label;
        this.entry = entry;
    }

    public static d.b.t.k create(
            d.b.x.a1 label, CouponItem entry) {
        return new PriceRangeUpdater(
                label,
                entry
        );
    }

    @Override
    public void a(d.b.t.i i) {
        LotsPanel.updateDescriptionLabel(
                this.label,
                this.entry,
                i
        );
    }
}
