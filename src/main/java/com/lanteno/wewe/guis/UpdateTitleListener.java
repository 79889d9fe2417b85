package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Keeps a title label and a CouponItem and forwards each event to LotsForm.access$3300.
 */
final class UpdateTitleListener implements d.b.t.k {

    private final d.b.x.h0 title;

    private final CouponItem user;

    private UpdateTitleListener(d.b.x.h0 title, CouponItem user) {

       this.title = title;
       this.user = user;
    }

    public static d.b.t.k create(d.b.x.h0 title, CouponItem user) {

        return new UpdateTitleListener(title, user);
    }

   @Override
    public void a(d.b.t.i evt) {
        LotsForm.access$3300(title, user,
                                                     evt);
    }
}
