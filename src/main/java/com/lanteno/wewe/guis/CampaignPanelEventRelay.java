/*
 * Passes each event, with the Media captured by create, straight to CampaignPanel.access$3300; the
 * relay keeps no other state and cannot be rebound.
 */
package com.lanteno.wewe.guis;

import app.profile.Media;

final class CampaignPanelEventRelay implements d.b.x.k1.b_2 {
    private final Media model;

    private CampaignPanelEventRelay(Media model) {
        this.model = model;
    }

    public static d.b.x.k1.b_2 create(Media model) {
        return new CampaignPanelEventRelay(model);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        CampaignPanel.access$3300(this.model, ev);
    }
}
