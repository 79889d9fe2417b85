package com.lanteno.wewe.guis;

import app.profile.Dilemma;

/**
 * Holds the form, view and entry fixed at creation. Each action calls
 * QrCampaignForm.access$2300 with them plus the event.
 */
final class ActionDispatcher3 implements d.b.x.k1.b_2 {
    private final QrCampaignForm owner;
    private final d.b.x.k view;
    private final Dilemma entry;

    private ActionDispatcher3(QrCampaignForm owner, d.b.x.k view, Dilemma entry) {
        this.owner = owner;
        this.view = view;
        this.entry = entry;
    }

    public static d.b.x.k1.b_2 newActionDispatcher(QrCampaignForm owner, d.b.x.k view, Dilemma entry) {
        return new ActionDispatcher3(owner, view, entry);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        QrCampaignForm.access$2300(owner, view, entry, event);
    }
}
