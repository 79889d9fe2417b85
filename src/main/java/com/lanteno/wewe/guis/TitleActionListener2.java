package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Passes each event to LotListPanel.access$3200, together with the title and item fixed at
 * creation.
 */
final class TitleActionListener2 implements d.b.t.k {
    private final d.b.x.h0 title;
    private final CouponItem item;
    
    private TitleActionListener2(d.b.x.h0 title,CouponItem item) {
        this.title = title;
        this.item = item;
    }
    
    public static d.b.t.k create(d.b.x.h0 title,CouponItem item) {
        return new TitleActionListener2(title,item);
    }

    @Override
    public void a(d.b.t.i  event) {
        LotListPanel.access$3200(title, item,event);
    }
}
