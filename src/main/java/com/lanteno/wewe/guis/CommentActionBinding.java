package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Action callback binding a field and a Comment. Each action goes to PubCommentPanel.updateReplyCount.
 */
final class CommentActionBinding implements d.b.t.k {
    private final d.b.x.f field;
    private final Comment model;

    private CommentActionBinding(d.b.x.f field, Comment model) {
        this.field = field;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.f field, Comment model) {
        return new CommentActionBinding(field, model);
    }

    @Override
    public void a(d.b.t.i i) {
        PubCommentPanel.updateReplyCount(this.field, this.model, i);
    }
}
