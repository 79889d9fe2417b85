/*
 * Relays each event arriving through a to ConsumerScreenHelper.access$2800 with the label and
 * Dilemma captured by create; both fields are final and set once.
 */
package com.lanteno.wewe.guis;

final class PageSubmitListener implements d.b.t.k {
	private final d.b.x.h0 label;
	private final app.profile.Dilemma data;
	
	private PageSubmitListener(d.b.x.h0 label, app.profile.Dilemma data) {
		this.label = label;
		this.data = data;
	}
	
	public static d.b.t.k create(d.b.x.h0 label, app.profile.Dilemma data) {
		return new PageSubmitListener(label, data);
	}
	
	@Override
	public void a(d.b.t.i arg0) {
		ConsumerScreenHelper.access$2800(label, data, arg0);
	}

}
