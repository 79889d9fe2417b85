/*
 * Holds a Dilemma and an ArtDraft and passes both, with each event given to H, to
 * DilemmaForm.lambda$null$38; the private constructor leaves create as the only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Dilemma;

final class DeletePictureListener implements d.b.x.k1.b_2 {
    private final Dilemma owner;
    private final ArtDraft field;

    private DeletePictureListener(Dilemma owner, ArtDraft field) {
        this.owner = owner;
        this.field = field;
    }

    public static d.b.x.k1.b_2 create(Dilemma owner, ArtDraft field) {
        return new DeletePictureListener(owner, field);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        DilemmaForm.lambda$null$38(owner, field, event);
    }
}
