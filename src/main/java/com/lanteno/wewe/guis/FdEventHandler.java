/*
 * Binds a PublicationForm and a Publication at creation; each event passed to H goes to the static
 * PublicationForm.access$3000 together with both, so the form handles it with the model chosen
 * here.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class FdEventHandler implements d.b.x.k1.b_2{
  
    private final PublicationForm owner;
    
    private final Publication model;
    
    private FdEventHandler(PublicationForm owner, Publication model) {
        this.owner = owner;
        this.model = model;
    }
    
    public static d.b.x.k1.b_2 create(PublicationForm owner, Publication model) {
        return new FdEventHandler(owner,  model);
    }
    @Override
    public void H(d.b.x.k1.a_2 e) {
        PublicationForm.access$3000(owner, model,  e);
    }
}
