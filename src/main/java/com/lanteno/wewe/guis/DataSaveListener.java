/*
 * Forwards each event received through H, with the RatingRecord captured at creation, to
 * ReviewPanel.access$3900; the record stays the same for the listener's life.
 */
package com.lanteno.wewe.guis;

final class DataSaveListener implements d.b.x.k1.b_2 {
	private final app.profile.RatingRecord data;
	
	private DataSaveListener(app.profile.RatingRecord data) {
		this.data = data;
	}
	
	public static d.b.x.k1.b_2 create(app.profile.RatingRecord data) {
		return new DataSaveListener(data);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		ReviewPanel.access$3900(data, arg0);
	}

}
