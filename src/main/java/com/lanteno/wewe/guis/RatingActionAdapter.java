/*
 * Holds a RegistrationForm3, a MainScreen and a Cover, and implements H by passing all three plus
 * the incoming event to RegistrationForm3.submitSite. Each create call captures its own set of
 * these values.
 */
package com.lanteno.wewe.guis;

import app.profile.Cover;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class RatingActionAdapter implements b_2 {

	private final RegistrationForm3 owner;
	private final MainScreen panel;
	private final Cover rating;
	
	private RatingActionAdapter(RegistrationForm3 owner, MainScreen panel, Cover rating) {
		this.owner = owner;
		this.panel = panel;
		this.rating = rating;
	}
	
	public static b_2 create(RegistrationForm3 owner, MainScreen panel, Cover rating) {
		return new RatingActionAdapter(owner, panel, rating);
	}
	
	@Override
	public void H(a_2 event) {
		RegistrationForm3.submitSite(owner, panel, rating, event);
	}

}
