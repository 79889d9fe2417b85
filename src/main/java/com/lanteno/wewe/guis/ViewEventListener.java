/*
 * Listener that forwards each event to CampaignPanel.handleViewEvent, paired with the Media object
 * given at creation.
 */
package com.lanteno.wewe.guis;

import app.profile.Media;

final class ViewEventListener implements d.b.x.k1.b_2 {
    private final Media store;

    private ViewEventListener(Media store) {
        this.store = store;
    }

    public static d.b.x.k1.b_2 create(Media store) {
        return new ViewEventListener(store);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        CampaignPanel.handleViewEvent(store, event);
    }
}
