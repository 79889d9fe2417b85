/*
 * Pairs a d.b.x.h0 label with a CouponItem when it is created. Each a call forwards the pair and
 * its event to ReviewPanel.access$2800 and does no other work.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final
class  HeaderActionListener2 implements d.b.t.k {
    private final d.b.x.h0 field; private final CouponItem entity;
    private HeaderActionListener2(d.b.x.h0 field, CouponItem entity) { this.field = field; this.entity = entity; }
    public static d.b.t.k create(final d.b.x.h0 label, final CouponItem coupon) { return new HeaderActionListener2(label, coupon); }
    @Override
    public void a(final d.b.t.i evt) { ReviewPanel.access$2800(field, entity, evt); }
}
