package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.f.m;
import d.b.t.i;
import d.b.t.k;

/**
 * Property listener that forwards every change to ProfileForm.updateBackgroundLabel with the container and
 * user captured at creation.
 */
final class ContainerHandler implements k {
    private final m container;
    private final User userInfos;

    private ContainerHandler(m container, User userInfos) {
        this.container = container;
        this.userInfos = userInfos;
    }

    public static k create(m container, User userInfos) {
        return new ContainerHandler(container, userInfos);
    }

    @Override
    public void a(i ev) {
        ProfileForm.updateBackgroundLabel(this.container, this.userInfos, ev);
    }
}
