package com.lanteno.wewe.guis;

/**
 * Forwards the label, the Issuer stored in button, and each event to IssuerScanPanel.updateTitleLabel.
 */
final class LabelActionListener implements d.b.t.k {
	private final d.b.x.h0 label;
	private final app.profile.Issuer button;
	
	private LabelActionListener(d.b.x.h0 label, app.profile.Issuer button) {
		this.label = label;
		this.button = button;
	}
	
	public static d.b.t.k create(d.b.x.h0 label, app.profile.Issuer button) {
		return new LabelActionListener(label, button);
	}
	
	@Override
	public void a(d.b.t.i arg0) {
		IssuerScanPanel.updateTitleLabel(label, button, arg0);
	}
}
