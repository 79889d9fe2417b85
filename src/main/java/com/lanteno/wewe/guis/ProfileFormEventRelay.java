/*
 * For each event, calls ProfileForm.updateCompanyName with the ProfileForm, User and d.b.x.c1
 * fixed at creation, then the event; the relay adds nothing beyond carrying these three
 * references.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class ProfileFormEventRelay implements d.b.x.k1.b_2 {
    private final ProfileForm screen;
    private final User model;
    private final d.b.x.c1 view;

    private ProfileFormEventRelay(ProfileForm screen, User model, d.b.x.c1 view) {
        this.screen = screen;
        this.model = model;
        this.view = view;
    }

    public static d.b.x.k1.b_2 create(ProfileForm screen, User model, d.b.x.c1 view) {
        return new ProfileFormEventRelay(screen, model, view);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ProfileForm.updateCompanyName(this.screen, this.model, this.view, ev);
    }
}
