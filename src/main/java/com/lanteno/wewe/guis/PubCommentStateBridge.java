/*
 * Adapts the a(i) callback into a static call; each create returns a new instance, so each
 * subcomment keeps its own bridge.
 */
package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;

/**
 * Passes the owner and subcomment captured at creation, with each event, to
 * PubCommentPanel.onReplyFirstNameChanged.
 */
final class PubCommentStateBridge implements k {
    /**
     * Both fields are final and set only by the private constructor, so the pair sent with every
     * event never changes.
     */
    private final d.b.f.k owner;
    private final app.profile.Subcomment model;

    private PubCommentStateBridge(d.b.f.k owner, app.profile.Subcomment model) {
        this.owner = owner;
        this.model = model;
    }

    public static k create(d.b.f.k owner, app.profile.Subcomment model) {
        return new PubCommentStateBridge(owner, model);
    }

    @Override
    public void a(i event) {
        PubCommentPanel.onReplyFirstNameChanged(owner, model, event);
    }
}
