package com.lanteno.wewe.guis;

/**
 * Binds a label and a CouponItem so each event reaches LotsPanel.updateMinPriceLabel with both.
 */
final class ShowDialogListener implements d.b.t.k {
	private final d.b.x.h0 label;
	private final app.profile.CouponItem data;
	
	private ShowDialogListener(d.b.x.h0 label, app.profile.CouponItem data) {
		this.label = label;
		this.data = data;
	}
	
	public static d.b.t.k create(d.b.x.h0 label, app.profile.CouponItem data) {
		return new ShowDialogListener(label, data);
	}
	
	@Override
	public void a(d.b.t.i arg0) {
		LotsPanel.updateMinPriceLabel(label, data, arg0);
	}

}
