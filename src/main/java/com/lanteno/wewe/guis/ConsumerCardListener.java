package com.lanteno.wewe.guis;

import app.profile.ProductCategory2;

/**
 * Keeps the label and category from creation and passes them with each event to
 * DashboardForm.access$5700.
 */
final class ConsumerCardListener implements d.b.t.k {

    private final d.b.x.h0 label;

    private final ProductCategory2 model;

    private ConsumerCardListener(d.b.x.h0 label, ProductCategory2 model) {
		this.label = label;
		this.model = model;
	}

	public static d.b.t.k create(d.b.x.h0 label, ProductCategory2 model) {
		return new ConsumerCardListener(label, model);
	}

	@Override
	public void a(d.b.t.i evt) {
		DashboardForm.access$5700(label, model, evt);
	}
}
