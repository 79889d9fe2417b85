/*
 * Keeps a label and a coupon item from creation and sends them, with each event received by a, to
 * LotsForm.access$3900.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class LabelEntityListener implements d.b.t.k {

	private final d.b.x.h0 label;

    private final CouponItem entity;

	private LabelEntityListener(d.b.x.h0 label, CouponItem entity) {
		this.label = label;
		this.entity = entity;
	}

	public static d.b.t.k create(d.b.x.h0 label, CouponItem entity) {
		return new LabelEntityListener(label, entity);
	}

	@Override
	public void a(d.b.t.i evt) {
		LotsForm.access$3900(label, entity, evt);
	}
}
