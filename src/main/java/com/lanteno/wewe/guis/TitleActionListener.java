/*
 * Passes a label and a CouponItem, captured once by create, together with the d.b.t.i result it
 * receives in a, to GameFormPage.access$3300, keeping no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class TitleActionListener implements d.b.t.k {
    private final d.b.x.h0 title;
    private final CouponItem entry;

    private TitleActionListener(d.b.x.h0 title, CouponItem entry) {
        this.title = title;
        this.entry = entry;
    }

    public static d.b.t.k create(d.b.x.h0 title, CouponItem entry) {
        return new TitleActionListener(title, entry);
    }

    @Override
    public void a(d.b.t.i result) {
        GameFormPage.access$3300(this.title, this.entry, result);
    }
}
