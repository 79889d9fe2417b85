/*
 * Holds one ArtDraft and forwards every event given to H, with that draft, to
 * ChoixSupportPanel.access$2800.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class EmEventHandler implements d.b.x.k1.b_2{

    private final ArtDraft model;
    
    private EmEventHandler(ArtDraft model) {
        this.model = model;
        
    }
    
    public static d.b.x.k1.b_2 create(ArtDraft model) {
        return new EmEventHandler(model);
    }
    
    @Override
    public void H(d.b.x.k1.a_2 e) {
        ChoixSupportPanel.access$2800(model, e);
    }
}
