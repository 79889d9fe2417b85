/*
 * Stores a QrPubForm and an ArtDraft and hands both, with each action event, to
 * QrPubForm.onBoxAction.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class BoxActionListener implements d.b.x.k1.b_2 {

    private final QrPubForm owner;

    private final ArtDraft item;

    private BoxActionListener(QrPubForm owner, ArtDraft item) {

       this.owner = owner;
       this.item = item;
    }

    /**
     * Returns a new listener per call; the private constructor leaves this as the only entry
     * point.
     */
    public static d.b.x.k1.b_2 create(QrPubForm owner, ArtDraft item) {

        return new BoxActionListener(owner, item);
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
        QrPubForm.onBoxAction(owner, item,
                                                     evt);
    }
}
