/*
 * Holds a target and a PubLike model from creation and forwards them, with each event given to a,
 * to PublicationView.access$2800.
 */
package com.lanteno.wewe.guis;

import app.profile.PubLike;

final class ModelBindingListener implements d.b.t.k {

	private final d.b.f.k target;

    private final PubLike model;

	private ModelBindingListener(d.b.f.k target, PubLike model) {
		this.target = target;
		this.model = model;
	}

	public static d.b.t.k create(d.b.f.k target, PubLike model) {
		return new ModelBindingListener(target, model);
	}

	@Override
	public void a(d.b.t.i evt) {
		PublicationView.access$2800(target, model, evt);
	}
}
