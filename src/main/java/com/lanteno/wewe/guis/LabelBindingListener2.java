package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Keeps a label and a CouponItem and passes both, with each change event, to
 * LotsForm.access$3100.
 */
final class LabelBindingListener2 implements d.b.t.k {
    private final d.b.x.h0 label;
    private final CouponItem field;

    private LabelBindingListener2(d.b.x.h0 label, CouponItem field) {
        this.label = label;
        this.field = field;
    }

    public static d.b.t.k create(d.b.x.h0 label, CouponItem field) {
        return new LabelBindingListener2(label, field);
    }

    @Override
    public void a(d.b.t.i event) {
        LotsForm.access$3100(label, field, event);
    }
}
