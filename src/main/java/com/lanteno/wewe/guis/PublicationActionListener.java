/*
 * Action listener pairing a PublicationPanel2 owner with one Publication. Each event goes to
 * PublicationPanel2.access$3200 with the owner first, then the publication, then the event.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PublicationActionListener implements d.b.x.k1.b_2 {
    private final Publication publication;
    private final PublicationPanel2 owner;

    private PublicationActionListener(PublicationPanel2 owner, Publication publication){
       this.owner = owner;
       this.publication = publication;
    }

    public static d.b.x.k1.b_2 create(PublicationPanel2 owner, Publication publication){
        return new PublicationActionListener(owner, publication);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        PublicationPanel2.access$3200(owner, publication, evt);
    }

}
