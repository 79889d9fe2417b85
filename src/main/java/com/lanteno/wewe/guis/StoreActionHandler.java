/*
 * Holds one RatingRecord, with no owner form, and passes it along with each action's callback to
 * ReviewPanel.handleStoreAction.
 */
package com.lanteno.wewe.guis;

import app.profile.RatingRecord;

/** Package-private handler for {@link ReviewPanel} bindings. */
final class StoreActionHandler implements d.b.x.k1.b_2
{
	private final RatingRecord store;

	private StoreActionHandler(RatingRecord store)
	{
		this.store = store;
	}

	public static d.b.x.k1.b_2 create(RatingRecord store)
	{
		return new StoreActionHandler(store);
	}

	@Override
	public void H(d.b.x.k1.a_2 callback)
	{
		ReviewPanel.handleStoreAction(store, callback);
	}
}
