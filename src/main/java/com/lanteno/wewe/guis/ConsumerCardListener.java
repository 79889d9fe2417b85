/*
 * Pairs a label with a product category at creation and hands each event given to a, with both, to
 * DashboardForm.access$5700.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class ConsumerCardListener implements d.b.t.k {

    private final d.b.x.h0 label;

    private final ProductCategory model;

    private ConsumerCardListener(d.b.x.h0 label, ProductCategory model) {
		this.label = label;
		this.model = model;
	}

	/**
	 * Only entry point, as the constructor is private.
	 */
	public static d.b.t.k create(d.b.x.h0 label, ProductCategory model) {
		return new ConsumerCardListener(label, model);
	}

	@Override
	public void a(d.b.t.i evt) {
		DashboardForm.access$5700(label, model, evt);
	}
}
