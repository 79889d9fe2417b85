/*
 * Relays each event from a to PublicationPanel2.access$4100 with the textArea and Publication
 * captured by create; instances come only from create because the constructor is private.
 */
package com.lanteno.wewe.guis;

final class TextAreaListener implements d.b.t.k {
	private final d.b.x.a1 textArea;
	private final app.profile.Publication data;
	
	private TextAreaListener(d.b.x.a1 textArea, app.profile.Publication data) {
		this.textArea = textArea;
		this.data = data;
	}
	
	public static d.b.t.k create(d.b.x.a1 textArea, app.profile.Publication data) {
		return new TextAreaListener(textArea, data);
	}
	
	@Override
	public void a(d.b.t.i arg0) {
		PublicationPanel2.access$4100(textArea, data, arg0);
	}

}
