package com.lanteno.wewe.guis;

import app.records.ProfileRecord;

/**
 * Forwards the main screen, a ProfileRecord and each event to ConsumerInfoPanel.handleEvent, not
 * to MainScreen.
 */
final class OwnerListener implements d.b.x.k1.b_2 {
	private final MainScreen owner;
	private final ProfileRecord data;
	
	private OwnerListener(MainScreen owner, ProfileRecord data) {
		this.owner = owner;
		this.data = data;
	}
	
	public static d.b.x.k1.b_2 create(MainScreen owner, ProfileRecord data) {
		return new OwnerListener(owner, data);
	}
	
	@Override
	public void H(d.b.x.k1.a_2 arg0) {
		ConsumerInfoPanel.handleEvent(owner, data, arg0);
	}

}
