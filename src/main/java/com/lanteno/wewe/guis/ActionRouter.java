package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Action listener that routes events to ProfileForm.editBackground with the owner and User bound at
 * creation.
 */
final class ActionRouter implements d.b.x.k1.b_2 {
    private final ProfileForm owner;
    private final User entity;

    private ActionRouter(ProfileForm owner, User entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public static d.b.x.k1.b_2 create(ProfileForm owner, User entity) {
        return new ActionRouter(owner, entity);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ProfileForm.editBackground(owner, entity, ev);
    }
}
