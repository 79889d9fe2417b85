package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Forwards every event to PollCreateForm.saveFromSubmit, with the panel and model captured at
 * creation, in that order.
 */
final class ListModelListener implements d.b.x.k1.b_2 {
    private final PollCreateForm panel;
    private final Publication model;

    private ListModelListener(PollCreateForm panel, Publication model) {
        this.panel = panel;
        this.model = model;
    }

    public static d.b.x.k1.b_2 create(PollCreateForm panel, Publication model) {
        return new ListModelListener(panel, model);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PollCreateForm.saveFromSubmit(panel, model, event);
    }
}
