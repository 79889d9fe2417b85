package com.lanteno.wewe.guis;

import app.profile.Dilemma;

/**
 * Forwards each action to QrPubForm.handleAction, with the entry and session captured at creation.
 */
final class ListActionCallback implements d.b.t.k {
    private final d.b.x.a1 entry;
    private final Dilemma session;

    private ListActionCallback(d.b.x.a1 entry, Dilemma session) {
        this.entry = entry;
        this.session = session;
    }

    public static d.b.t.k create(d.b.x.a1 entry, Dilemma session) {
        return new ListActionCallback(entry, session);
    }

    @Override
    public void a(d.b.t.i action) {
        QrPubForm.handleAction(entry, session, action);
    }
}
