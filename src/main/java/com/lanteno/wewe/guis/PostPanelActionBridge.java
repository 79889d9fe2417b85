/*
 * Stores the PostPanel and Publication given to create and forwards each H event, after those two,
 * to the static PostPanel.handleEvent rather than to an instance method.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class PostPanelActionBridge implements b_2 {
    private final PostPanel owner;
    private final app.profile.Publication model;

    private PostPanelActionBridge(PostPanel owner, app.profile.Publication model) {
        this.owner = owner;
        this.model = model;
    }

    public static b_2 create(PostPanel owner, app.profile.Publication model) {
        return new PostPanelActionBridge(owner, model);
    }

    @Override
    public void H(a_2 event) {
        PostPanel.handleEvent(owner, model, event);
    }
}
