package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.t.i;
import d.b.t.k;

/**
 * Property listener that forwards every change to ProfileScreen.refreshGender with the target and
 * user captured at creation.
 */
final class VoteActionListener implements k {
    private final d.b.x.r1.k target;
    private final User userInfos;

    private VoteActionListener(d.b.x.r1.k target, User userInfos) {
        this.target = target;
        this.userInfos = userInfos;
    }

    public static k create(d.b.x.r1.k target, User userInfos) {
        return new VoteActionListener(target, userInfos);
    }

    @Override
    public void a(i ev) {
        ProfileScreen.refreshGender(this.target, this.userInfos, ev);
    }
}
