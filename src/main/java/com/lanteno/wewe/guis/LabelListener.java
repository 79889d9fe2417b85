package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Action listener that forwards its label, publication and the event to
 * PollListScreen.access$4100.
 */
final class LabelListener implements d.b.t.k {
    private final d.b.x.h0 label;
    private final Publication data;

    private LabelListener(d.b.x.h0 label, Publication data) {
        this.label = label;
        this.data = data;
    }

    public static d.b.t.k create(d.b.x.h0 label, Publication data) {
        return new LabelListener(label, data);
    }

    @Override
    public void a(d.b.t.i evt) {
        PollListScreen.access$4100(label, data, evt);
    }
}
