/*
 * Holds a label and an art draft, both final, and passes them with every event given to a on to
 * BrandProductsForm.access$3000.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class LabelBindingListener implements d.b.t.k {

	private final d.b.x.h0 label;

    private final ArtDraft model;

	private LabelBindingListener(d.b.x.h0 label, ArtDraft model) {
		this.label = label;
		this.model = model;
	}

	public static d.b.t.k create(d.b.x.h0 label, ArtDraft model) {
		return new LabelBindingListener(label, model);
	}

	@Override
	public void a(d.b.t.i evt) {
		BrandProductsForm.access$3000(label, model, evt);
	}
}
