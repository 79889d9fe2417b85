/*
 * Binds a PostPanel and a Publication at creation and forwards every d.b.x.k1.b_2 action to
 * PostPanel.handleBodyActionEvent together with the incoming callback.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/** Package-private handler for {@link PostPanel} bindings. */
final class BgActionHandler implements d.b.x.k1.b_2
{
	private final PostPanel owner;
	private final Publication lot;

	private BgActionHandler(PostPanel owner, Publication lot)
	{
		this.owner = owner;
		this.lot = lot;
	}

	public static d.b.x.k1.b_2 create(PostPanel owner, Publication lot)
	{
		return new BgActionHandler(owner, lot);
	}

	@Override
	public void H(d.b.x.k1.a_2 callback)
	{
		PostPanel.handleBodyActionEvent(owner, lot, callback);
	}
}
