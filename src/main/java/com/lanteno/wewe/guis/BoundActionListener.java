/*
 * Holds a label and a Dilemma fixed at creation and passes both, with each event given to a, to
 * CampaignPanel.bindSelection; instances come only from the factory of.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class BoundActionListener implements d.b.t.k {

    private final Dilemma model;
    private final d.b.x.h0 label;

    private BoundActionListener(
        final d.b.x.h0 label,
        final Dilemma model) {
        super();
        this.label = label;
        this.model = model;
    }

    public static d.b.t.k of(
        final d.b.x.h0 label,
        final Dilemma model) {
        return new BoundActionListener(label, model);
    }

    @Override
    public void a(final d.b.t.i da) {
        CampaignPanel.bindSelection(label, model, da);
    }
}
