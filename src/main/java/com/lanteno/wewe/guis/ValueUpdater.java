package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/** Package-private handler for {@link PubCommentPanel} bindings. */
final class ValueUpdater implements d.b.t.k
{
	private final d.b.f.k view;
	private final Subcomment item;

	private ValueUpdater(d.b.f.k view, Subcomment item)
	{
		this.view = view;
		this.item = item;
	}

	public static d.b.t.k create(d.b.f.k view, Subcomment item)
	{
		return new ValueUpdater(view, item);
	}

	/**
	 * Each change event calls PubCommentPanel.onReplyLastNameChanged with the view and subcomment captured at
	 * creation.
	 */
	@Override
	public void a(d.b.t.i p2)
	{
		PubCommentPanel.onReplyLastNameChanged(view, item, p2);
	}
}
