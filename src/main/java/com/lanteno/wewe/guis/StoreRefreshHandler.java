package com.lanteno.wewe.guis;

import app.profile.RatingRecord;

/** Package-private handler for {@link ReviewForm} bindings. */
final class StoreRefreshHandler implements d.b.x.k1.b_2
{
	private final RatingRecord store;

	private StoreRefreshHandler(RatingRecord store)
	{
		this.store = store;
	}

	public static d.b.x.k1.b_2 create(RatingRecord store)
	{
		return new StoreRefreshHandler(store);
	}

	/**
	 * No owner is kept; each action calls ReviewForm.ratePerfect with the stored record.
	 */
	@Override
	public void H(d.b.x.k1.a_2 callback)
	{
		ReviewForm.ratePerfect(store, callback);
	}
}
