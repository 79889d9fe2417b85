package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Keeps the owner, user and component from creation, all final, and routes every event to
 * ProfileScreen.updatePseudo with them.
 */
final class EntityEventRouter implements d.b.x.k1.b_2 {

	private final ProfileScreen owner;

    private final User entity;

	private final d.b.x.c1 component;

	private EntityEventRouter(ProfileScreen owner, User entity, d.b.x.c1 component) {
		this.owner = owner;
		this.entity = entity;
		this.component = component;
	}

	public static d.b.x.k1.b_2 create(ProfileScreen owner, User entity, d.b.x.c1 component) {
		return new EntityEventRouter(owner, entity, component);
	}

	@Override
	public void H(d.b.x.k1.a_2 evt) {
		ProfileScreen.updatePseudo(owner, entity, component, evt);
	}
}
