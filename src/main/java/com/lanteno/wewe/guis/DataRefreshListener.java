package com.lanteno.wewe.guis;

/**
 * Passes the captured RatingRecord and each event to ReviewForm.rateNotBad, not to ReviewPanel.
 */
final class DataRefreshListener implements d.b.x.k1.b_2 {
	private final app.profile.RatingRecord data;
	
	private DataRefreshListener(app.profile.RatingRecord data) {
		this.data = data;
	}
	
	public static d.b.x.k1.b_2 create(app.profile.RatingRecord data) {
		return new DataRefreshListener(data);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		ReviewForm.rateNotBad(data, arg0);
	}

}
