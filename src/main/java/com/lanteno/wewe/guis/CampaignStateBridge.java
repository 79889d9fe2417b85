/*
 * Keeps the label and Dilemma given to create, and each call to a passes both, followed by the
 * event, to CampaignPanel.handleState in that order.
 */
package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class CampaignStateBridge implements k {
    private final h0 label;
    private final app.profile.Dilemma model;

    private CampaignStateBridge(h0 label, app.profile.Dilemma model) {
        this.label = label;
        this.model = model;
    }

    public static k create(h0 label, app.profile.Dilemma model) {
        return new CampaignStateBridge(label, model);
    }

    @Override
    public void a(i event) {
        CampaignPanel.handleState(label, model, event);
    }
}
