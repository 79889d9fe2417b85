/*
 * Holds a PostPanel and a Comment from construction and passes each event delivered to H, with
 * both of them, to the static PostPanel.processAction.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

final class BgActionListener2 implements d.b.x.k1.b_2 {
    private final PostPanel handler;
    private final Comment request;

    private BgActionListener2(PostPanel handler, Comment request) {
        this.handler = handler;
        this.request = request;
    }

    public static d.b.x.k1.b_2 of(PostPanel handler, Comment request) {
        return new BgActionListener2(handler, request);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        PostPanel.processAction(this.handler, this.request, ev);
    }
}
