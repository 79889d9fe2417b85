/*
 * Adapts ReviewPanel.refreshBirthDate to the d.b.t.k listener type by storing its first two
 * arguments.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class BirthDateRefreshListener implements d.b.t.k {

    private final d.b.x.a1 description;

    private final CouponItem user;

    private BirthDateRefreshListener(d.b.x.a1 description, CouponItem user) {

       this.description = description;
       this.user = user;
    }

    /**
     * The constructor is private, so this is the only way to build one; each call returns a new
     * instance.
     */
    public static d.b.t.k create(d.b.x.a1 description, CouponItem user) {

        return new BirthDateRefreshListener(description, user);
    }

   @Override
    public void a(d.b.t.i evt) {
        ReviewPanel.refreshBirthDate(description,
                                                     user,
                                                     evt);
    }
}
