/*
 * Keeps a label and a Dilemma, fixed once through create, and passes both with each event given to
 * a to CampaignPanel.lambda$createAdsImage$31; it keeps no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class DeleteBackgroundListener implements d.b.t.k {
    private final d.b.x.h0 label;
    private final Dilemma owner;

    private DeleteBackgroundListener(d.b.x.h0 label, Dilemma owner) {
        this.label = label;
        this.owner = owner;
    }

    public static d.b.t.k create(d.b.x.h0 label, Dilemma owner) {
        return new DeleteBackgroundListener(label, owner);
    }

    @Override
    public void a(d.b.t.i event) {
        CampaignPanel.lambda$createAdsImage$31(label, owner, event);
    }
}
