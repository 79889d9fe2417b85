/*
 * Holds only an issuer, fixed at creation, and passes it with each event given to H to the static
 * EmitterListScreen.access$3200.
 */
package com.lanteno.wewe.guis;

import app.profile.Issuer;

final class ThumbnailEventRouter implements d.b.x.k1.b_2 {

	private final Issuer model;

	private ThumbnailEventRouter(Issuer model) {
		this.model = model;
	}

	public static d.b.x.k1.b_2 create(Issuer model) {
		return new ThumbnailEventRouter(model);
	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {
		EmitterListScreen.access$3200(model, evt);
	}
}
