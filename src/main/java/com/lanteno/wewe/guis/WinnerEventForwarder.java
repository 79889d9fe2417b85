package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Change listener that forwards its d.b.x.f value and the winning user, with the change info, to
 * ProfileForm.updateLogoButton.
 */
final class WinnerEventForwarder implements d.b.t.k {
    private final d.b.x.f event;
    private final User winner;

    private WinnerEventForwarder(d.b.x.f event, User winner) {
        this.event = event;
        this.winner = winner;
    }

    public static d.b.t.k create(d.b.x.f event, User winner) {
        return new WinnerEventForwarder(event, winner);
    }

    @Override
    public void a(d.b.t.i info) {
        ProfileForm.updateLogoButton(event, winner, info);
    }
}
