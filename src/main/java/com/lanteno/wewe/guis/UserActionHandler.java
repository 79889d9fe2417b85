package com.lanteno.wewe.guis;

import app.profile.User;

/** Package-private handler for {@link RegisterScreen} bindings. */
final class UserActionHandler implements d.b.x.k1.b_2
{
	private final RegisterScreen owner;
	private final User user;

	private UserActionHandler(RegisterScreen owner, User user)
	{
		this.owner = owner;
		this.user = user;
	}

	public static d.b.x.k1.b_2 create(RegisterScreen owner, User user)
	{
		return new UserActionHandler(owner, user);
	}

	/**
	 * Forwards every action to RegisterScreen.access$2800 together with the owner and user
	 * fixed at creation.
	 */
	@Override
	public void H(d.b.x.k1.a_2 callback)
	{
		RegisterScreen.access$2800(owner, user, callback);
	}
}
