/*
 * Carries a ProfileScreen, a User and a d.b.x.c1 item, all final, and forwards every event with
 * them to ProfileScreen.updateLastName, so one relay instance always targets the same screen and
 * user.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class ProfileScreenEventRelay implements d.b.x.k1.b_2 {
    private final ProfileScreen screen;

    private final User model;

    private final d.b.x.c1 item;

    private ProfileScreenEventRelay(ProfileScreen screen, User model, d.b.x.c1 item) {
        this.screen = screen;
        this.model = model;
        this.item = item;
    }

    public static d.b.x.k1.b_2 create(ProfileScreen screen, User model, d.b.x.c1 item) {
        return new ProfileScreenEventRelay(screen, model, item);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ProfileScreen.updateLastName(this.screen, this.model, this.item, ev);
    }
}
