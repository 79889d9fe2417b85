package com.lanteno.wewe.guis;

/**
 * Binds an a1 label and a CouponItem at creation and passes both, with each event given to a, to
 * the static LotsScreen.access$3000.
 */
final class ItemSelectListener2 implements d.b.t.k {

    private final d.b.x.a1 label;
    private final app.profile.CouponItem item;

    private ItemSelectListener2(d.b.x.a1 lbl, app.profile.CouponItem it) {
        label = lbl;
        item = it;
    }

    public static d.b.t.k create(d.b.x.a1 lbl, app.profile.CouponItem it) {
        return new ItemSelectListener2(lbl, it);
    }

    @Override
    public void a(d.b.t.i evt) {
        LotsScreen.access$3000(label, item, evt);
    }
}
