/*
 * Implements d.b.x.k1.b_2 so that every H(event) call hands the ValidateScreenActions and ArtDraft
 * captured by create, plus the event, to ValidateScreenActions.handleAction; both fields are
 * final.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ValidateActionHandler implements d.b.x.k1.b_2 {
    private final ValidateScreenActions screen;
    private final ArtDraft session;

    private ValidateActionHandler(ValidateScreenActions screen, ArtDraft session) {
        this.screen = screen;
        this.session = session;
    }

    public static d.b.x.k1.b_2 create(ValidateScreenActions screen, ArtDraft session) {
        return new ValidateActionHandler(screen, session);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ValidateScreenActions.handleAction(screen, session, event);
    }
}
