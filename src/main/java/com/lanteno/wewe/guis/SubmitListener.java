package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/**
 * Each action event goes to PostView.access$3600 with the handler and Subcomment captured at
 * creation; both fields are final.
 */
final class SubmitListener implements d.b.x.k1.b_2 {
    private final PostView handler;
    private final Subcomment state;

    private SubmitListener(PostView handler, Subcomment state) {
        this.handler = handler;
        this.state = state;
    }

    public static d.b.x.k1.b_2 createSubmitListener(PostView handler, Subcomment state) {
        return new SubmitListener(handler, state);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        PostView.access$3600(handler, state, ev);
    }
}
