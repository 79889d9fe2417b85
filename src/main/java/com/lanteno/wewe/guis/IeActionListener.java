package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Binds one parent and one coupon item; every event goes to LotsPanel.updateNameLabel with both, so
 * one instance serves one item.
 */
final class IeActionListener implements d.b.t.k{
    
    private final d.b.x.a1 parent;
     
    private final CouponItem model;
    
    private IeActionListener(d.b.x.a1 parent, CouponItem model) {
        this.parent = parent;
        
        this.model = model;
    }
    
    public static d.b.t.k create(d.b.x.a1 parent, CouponItem model) {
        return new IeActionListener(parent, model);
    }
    
    @Override
    public void a(d.b.t.i e) {
        LotsPanel.updateNameLabel(parent, model, e);
    }
}
