package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Keeps a title label and a CouponItem and forwards each event to ReviewForm.updateCouponIcon.
 */
final class TitleRefreshListener2 implements d.b.t.k {

    private final d.b.x.h0 title;

    private final CouponItem user;

    private TitleRefreshListener2(d.b.x.h0 title, CouponItem user) {

       this.title = title;
       this.user = user;
    }

    public static d.b.t.k create(d.b.x.h0 title, CouponItem user) {

        return new TitleRefreshListener2(title, user);
    }

   @Override
    public void a(d.b.t.i evt) {
        ReviewForm.updateCouponIcon(title, user,
                                                     evt);
    }
}
