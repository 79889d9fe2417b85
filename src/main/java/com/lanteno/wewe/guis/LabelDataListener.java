/*
 * Passes each event arriving through a, together with the label and Publication held since create,
 * to PublicationView.access$3100, keeping no state beyond those two final fields.
 */
package com.lanteno.wewe.guis;

final class LabelDataListener implements d.b.t.k {
	private final d.b.x.h0 label;
	private final app.profile.Publication data;
	
	private LabelDataListener(d.b.x.h0 label, app.profile.Publication data) {
		this.label = label;
		this.data = data;
	}
	
	public static d.b.t.k create(d.b.x.h0 label, app.profile.Publication data) {
		return new LabelDataListener(label, data);
	}
	
	@Override
	public void a(d.b.t.i arg0) {
		PublicationView.access$3100(label, data, arg0);
	}

}
