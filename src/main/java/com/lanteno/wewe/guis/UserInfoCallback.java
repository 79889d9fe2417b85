/*
 * Keeps a container and a User given to create, and on each call to a passes both, together with
 * the event, to StoreProfileForm.access$3200.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class UserInfoCallback implements d.b.t.k {
    private final d.b.x.r1.k container;

    private final User userInfo;

    private UserInfoCallback(d.b.x.r1.k container, User userInfo) {
        this.container = container;
        this.userInfo = userInfo;
    }

    public static d.b.t.k create(d.b.x.r1.k container, User userInfo) {
        return new UserInfoCallback(container, userInfo);
    }

    @Override
    public void a(d.b.t.i evt) {
        StoreProfileForm.access$3200(this.container,this.userInfo, evt);
    }
}
