package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * No owner is kept. Only the publication goes to PollListScreen.access$2300 with each event.
 */
final class PollListActionBridge implements b_2 {
    private final app.profile.Publication model;

    private PollListActionBridge(app.profile.Publication model) {
        this.model = model;
    }

    public static b_2 create(app.profile.Publication model) {
        return new PollListActionBridge(model);
    }

    @Override
    public void H(a_2 event) {
        PollListScreen.access$2300(model, event);
    }
}
