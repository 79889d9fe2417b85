/*
 * Holds a PostPanel and a Publication fixed by create, and hands both, with each event H receives,
 * to PostPanel.handleAction; the private constructor makes create the only way in.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class BackActionHandler implements d.b.x.k1.b_2 {
    private final PostPanel screen;
    private final Publication session;

    private BackActionHandler(PostPanel screen, Publication session) {
        this.screen = screen;
        this.session = session;
    }

    public static d.b.x.k1.b_2 create(PostPanel screen, Publication session) {
        return new BackActionHandler(screen, session);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PostPanel.handleAction(screen, session, event);
    }
}
