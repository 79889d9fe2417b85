/*
 * Hands every event received through H, along with the Cover captured by create, straight to
 * ProductionSiteListScreen.access$3100, and keeps no other state.
 */
package com.lanteno.wewe.guis;

final class DataLoadListener implements d.b.x.k1.b_2 {
	private final app.profile.Cover data;
	
	private DataLoadListener(app.profile.Cover data) {
		this.data = data;
	}
	
	public static d.b.x.k1.b_2 create(app.profile.Cover data) {
		return new DataLoadListener(data);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		ProductionSiteListScreen.access$3100(data, arg0);
	}

}
