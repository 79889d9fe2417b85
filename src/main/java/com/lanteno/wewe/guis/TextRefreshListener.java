package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * On each property event, calls ProfileScreen.refreshCountry with the entry and user captured when
 * created.
 */
final class TextRefreshListener implements d.b.t.k {
    private final d.b.x.r1.k entry;
    private final User user;

    private TextRefreshListener(d.b.x.r1.k entry, User user) {
        this.entry = entry;
        this.user = user;
    }

    public static d.b.t.k create(d.b.x.r1.k entry, User user) {
        return new TextRefreshListener(entry, user);
    }

    @Override
    public void a(d.b.t.i evt) {
        ProfileScreen.refreshCountry(entry, user, evt);
    }
}
