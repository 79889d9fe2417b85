/*
 * Binds a CampaignPanel, a Dilemma and two d.b.x.q panels at creation. Each event that a receives
 * goes with all four to CampaignPanel.handlePairedEvent.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class PairedEventHandler implements d.b.t.k {
    private final CampaignPanel owner;
    private final Dilemma entry;
    private final d.b.x.q firstPanel;
    private final d.b.x.q secondPanel;

    private PairedEventHandler(
            CampaignPanel owner,
            Dilemma entry,
            d.b.x.q firstPanel,
            d.b.x.q secondPanel
    ) {
        this.owner = owner;
        this.entry = entry;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
    }

    public static d.b.t.k newPairedEventHandler(
            CampaignPanel owner,
            Dilemma entry,
            d.b.x.q firstPanel,
            d.b.x.q secondPanel
    ) {
        return new PairedEventHandler(owner, entry, firstPanel, secondPanel);
    }

    @Override
    public void a(d.b.t.i event) {
        // firstPanel and secondPanel are passed in the order the factory received them, so
        // swapping the factory arguments swaps them here.
        CampaignPanel.handlePairedEvent(owner, entry, firstPanel, secondPanel, event);
    }
}
