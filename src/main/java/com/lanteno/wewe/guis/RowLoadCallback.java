/*
 * Holds a campaign panel, a dilemma and two q components kept as row and panel. Each call to a
 * forwards all four, followed by the event, to CampaignPanel.access$3400.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import d.b.t.i;
import d.b.t.k;
import d.b.x.q;

final class RowLoadCallback implements k {
    private final CampaignPanel outer;
    private final Dilemma item;
    private final q row;
    private final q panel;

    private RowLoadCallback(CampaignPanel outer, Dilemma item, q row, q panel) {
        this.outer = outer;
        this.item = item;
        this.row = row;
        this.panel = panel;
    }
    
    public static k create(CampaignPanel outer, Dilemma item, q row, q panel) {
        return new RowLoadCallback(outer, item, row, panel);
    }

    @Override
    public void a(i evt) {
        // Row and panel share the type q, so swapping them here would still compile; the order
        // must match access$3400's parameters.
        CampaignPanel.access$3400(this.outer, this.item, this.row, this.panel, evt);
    }
}
