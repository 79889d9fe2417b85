/*
 * Forwards each event from a to EmitterListScreen.access$2800 with the form field and the Issuer
 * held in publication, both captured once by create.
 */
package com.lanteno.wewe.guis;

final class PublishSubmitListener implements d.b.t.k {
	private final d.b.x.a1 form;
	private final app.profile.Issuer publication;
	
	private PublishSubmitListener(d.b.x.a1 form, app.profile.Issuer publication) {
		this.form = form;
		this.publication = publication;
	}
	
	public static d.b.t.k create(d.b.x.a1 form, app.profile.Issuer publication) {
		return new PublishSubmitListener(form, publication);
	}
	
	@Override
	public void a(d.b.t.i arg0) {
		EmitterListScreen.access$2800(form, publication, arg0);
	}

}
