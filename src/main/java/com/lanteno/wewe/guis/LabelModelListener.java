/*
 * Keeps a label and a publication from creation and sends them, with each event received by a, to
 * PollListScreen.access$3500.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class LabelModelListener implements d.b.t.k {

	private final d.b.x.h0 label;

    private final Publication model;

	private LabelModelListener(d.b.x.h0 label, Publication model) {
		this.label = label;
		this.model = model;
	}

	public static d.b.t.k create(d.b.x.h0 label, Publication model) {
		return new LabelModelListener(label, model);
	}

	@Override
	public void a(d.b.t.i evt) {
		PollListScreen.access$3500(label, model, evt);
	}
}
