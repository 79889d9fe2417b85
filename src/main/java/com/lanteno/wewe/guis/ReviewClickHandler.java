/*
 * The d.b.x.a1 and Comment are set once by create, through the private constructor, and stay
 * fixed; each a call passes that same pair, in that order, ahead of the event.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Forwards events to PublicationPanel.access$3200, with the comment area and Comment captured
 * at creation.
 */
final class ReviewClickHandler implements d.b.t.k {
    private final d.b.x.a1 commentArea;
    private final Comment ratingData;

    private ReviewClickHandler(d.b.x.a1 commentArea, Comment ratingData) {
        this.commentArea = commentArea;
        this.ratingData = ratingData;
    }

    public static d.b.t.k create(d.b.x.a1 commentArea, Comment ratingData) {
        return new ReviewClickHandler(commentArea, ratingData);
    }

    @Override
    public void a(d.b.t.i event) {
        PublicationPanel.access$3200(this.commentArea, this.ratingData, event);
    }
}
