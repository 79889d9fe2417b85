package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Change listener that passes its AccountInfoScreen and user profile, with the change info, to
 * AccountInfoScreen.onBirthDateChanged.
 */
final class ProfileEventForwarder implements d.b.t.k {
    private final AccountInfoScreen screen;
    private final User profile;

    private ProfileEventForwarder(AccountInfoScreen screen, User profile) {
        this.screen = screen;
        this.profile = profile;
    }

    public static d.b.t.k create(AccountInfoScreen screen, User profile) {
        return new ProfileEventForwarder(screen, profile);
    }

    @Override
    public void a(d.b.t.i info) {
        AccountInfoScreen.onBirthDateChanged(screen, profile, info);
    }
}
