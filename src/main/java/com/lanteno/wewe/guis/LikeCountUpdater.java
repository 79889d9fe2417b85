/*
 * Captures a d.b.x.f and a Comment when created and, on every d.b.t.i event, passes both along
 * with the event to PostView.access$3100.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

final class LikeCountUpdater implements d.b.t.k {
    private final d.b.x.f label;
    private final Comment comment;

    private LikeCountUpdater(d.b.x.f label, Comment comment) {
        this.label = label;
        this.comment = comment;
    }

    public static d.b.t.k create(d.b.x.f label, Comment comment) {
        return new LikeCountUpdater(label, comment);
    }

    @Override
    public void a(d.b.t.i evt) {
        PostView.access$3100(label, comment, evt);
    }
}
