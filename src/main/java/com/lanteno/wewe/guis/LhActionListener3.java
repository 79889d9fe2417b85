package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Binds a PubCommentPanel and a Comment so that each event reaches PubCommentPanel.toggleCommentLike
 * with both.
 */
final class LhActionListener3 implements d.b.x.k1.b_2 {
    private final PubCommentPanel handler;
    private final Comment request;

    /**
     * Private; instances are made only through of.
     */
    private LhActionListener3(PubCommentPanel handler, Comment request) {
        this.handler = handler;
        this.request = request;
    }

    public static d.b.x.k1.b_2 of(PubCommentPanel handler, Comment request) {
        return new LhActionListener3(handler, request);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        PubCommentPanel.toggleCommentLike(this.handler, this.request, ev);
    }
}
