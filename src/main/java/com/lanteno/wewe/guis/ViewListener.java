package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Adapter that forwards change events to ProfileScreen.refreshLogo with the button and User
 * captured at creation.
 */
final class ViewListener implements d.b.t.k {
    private final d.b.x.f view;
    private final User entity;

    private ViewListener(d.b.x.f view, User entity) {
        this.view = view;
        this.entity = entity;
    }

    public static d.b.t.k create(d.b.x.f view, User entity) {
        return new ViewListener(view, entity);
    }

    @Override
    public void a(d.b.t.i event) {
        ProfileScreen.refreshLogo(view, entity, event);
    }
}
