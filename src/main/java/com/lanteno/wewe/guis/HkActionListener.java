/*
 * Pairs a label with a Cover; each call to a sends the event, with both bound values, to
 * ProductionSiteListScreen.access$2300.
 */
package com.lanteno.wewe.guis;

import app.profile.Cover;

final class HkActionListener implements d.b.t.k{
    
    private final d.b.x.h0 label;
    private final Cover model;
    
    private HkActionListener(d.b.x.h0 label, Cover model) {
        this.label = label;
        
        this.model = model;
    }
    
    public static d.b.t.k create(d.b.x.h0 label, Cover model) {
        return new HkActionListener(label, model);
    }
    
    @Override
    public void a(d.b.t.i e) {
        ProductionSiteListScreen.access$2300(label, model,  e);
    }
}
