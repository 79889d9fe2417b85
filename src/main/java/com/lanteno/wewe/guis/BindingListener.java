package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Change adapter that passes the field and user to ProfileForm.updateCountryPicker on
 * every event.
 */
final class BindingListener implements d.b.t.k {
    private final d.b.x.r1.k field;
    private final User user;

    private BindingListener(d.b.x.r1.k field, User user) {
        this.field = field;
        this.user = user;
    }

    public static d.b.t.k create(d.b.x.r1.k field, User user) {
        return new BindingListener(field, user);
    }

    @Override
    public void a(d.b.t.i event) {
        ProfileForm.updateCountryPicker(field, user, event);
    }
}
