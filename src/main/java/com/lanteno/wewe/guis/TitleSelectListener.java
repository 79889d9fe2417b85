package com.lanteno.wewe.guis;

/**
 * Binds an h0 label and a CouponItem at creation and passes both, with each event given to a, to
 * the static LotListPanel.access$3300.
 */
final class TitleSelectListener implements d.b.t.k {

    private final d.b.x.h0 label;
    private final app.profile.CouponItem item;

    private TitleSelectListener(d.b.x.h0 lbl, app.profile.CouponItem it) {
        label = lbl;
        item = it;
    }

    public static d.b.t.k create(d.b.x.h0 lbl, app.profile.CouponItem it) {
        return new TitleSelectListener(lbl, it);
    }

    @Override
    public void a(d.b.t.i evt) {
        LotListPanel.access$3300(label, item, evt);
    }
}
