/*
 * Relays each event from the d.b.t.k method a to PostPanel.access$3600, together with the button
 * and Publication fixed when create built the listener.
 */
package com.lanteno.wewe.guis;

final class ButtonActionListener implements d.b.t.k {
	private final d.b.x.f button;
	private final app.profile.Publication data;
	
	private ButtonActionListener(d.b.x.f button, app.profile.Publication data) {
		this.button = button;
		this.data = data;
	}
	
	public static d.b.t.k create(d.b.x.f button, app.profile.Publication data) {
		return new ButtonActionListener(button, data);
	}
	
	@Override
	public void a(d.b.t.i arg0) {
		PostPanel.access$3600(button, data, arg0);
	}

}
