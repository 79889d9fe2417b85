/*
 * Turns an n callback, which delivers an untyped Object, into a typed call that also passes the
 * stored screen and user.
 */
package com.lanteno.wewe.guis;

/**
 * Keeps the screen and user so that each selected value reaches ProfileScreen.onLogoEdited.
 */
final class JobSelectionListener implements d.b.y.n {

    private final ProfileScreen screen;
    private final app.profile.User user;

    private JobSelectionListener(ProfileScreen screen, app.profile.User user) {
        this.screen = screen;
        this.user = user;
    }

    public static d.b.y.n create(ProfileScreen screen, app.profile.User user) {
        return new JobSelectionListener(screen, user);
    }

    @Override
    public void b(Object value) {
        // The cast expects a b0. Any other non-null type throws ClassCastException here, before
        // onLogoEdited runs, while null passes through.
        ProfileScreen.onLogoEdited(screen, user, (d.b.x.b0) value);
    }

}
