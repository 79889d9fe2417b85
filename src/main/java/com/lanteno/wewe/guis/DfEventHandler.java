package com.lanteno.wewe.guis;

import app.profile.Caisse;

/**
 * Forwards each event with its fixed Caisse to StoreListPanel.openStore; it keeps no reference
 * to a form.
 */
final class DfEventHandler implements d.b.x.k1.b_2{
   
    private final Caisse model;
    
    private DfEventHandler(Caisse model) {
        this.model = model;
    }
    
    public static d.b.x.k1.b_2 create(Caisse model) {
        return new DfEventHandler( model);
    }
    
    @Override
    public void H(d.b.x.k1.a_2 e) {
        StoreListPanel.openStore( model, e);
    }
}
