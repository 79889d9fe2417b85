/*
 * Holds a StoreProfileForm, a User and a d.b.x.c1 fixed at creation, and forwards each action with
 * its callback to StoreProfileForm.handleLayoutAction; it never changes these three references.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

/** Package-private handler for {@link StoreProfileForm} bindings. */
final class LayoutActionHandler implements d.b.x.k1.b_2
{
	private final StoreProfileForm owner;
	private final User user;
	private final d.b.x.c1 layout;

	private LayoutActionHandler(StoreProfileForm owner, User user, d.b.x.c1 layout)
	{
		this.owner = owner;
		this.user = user;
		this.layout = layout;
	}

	public static d.b.x.k1.b_2 create(StoreProfileForm owner, User user, d.b.x.c1 layout)
	{
		return new LayoutActionHandler(owner, user, layout);
	}

	@Override
	public void H(d.b.x.k1.a_2 callback)
	{
		StoreProfileForm.handleLayoutAction(owner, user, layout, callback);
	}
}
