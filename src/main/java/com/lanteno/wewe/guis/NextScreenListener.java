/*
 * Holds a QrCampaignForm, a d.b.x.k container and a Dilemma, all fixed at creation; each call to H
 * hands the three of them, in that order, plus the event to QrCampaignForm.access$2800.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class NextScreenListener implements d.b.x.k1.b_2 {
    private final d.b.x.k container;
    private final Dilemma lot;
    private final QrCampaignForm owner;

    private NextScreenListener(final QrCampaignForm owner, final d.b.x.k container, final Dilemma lot) {
        this.owner = owner;
        this.container = container;
        this.lot = lot;
    }

    public static d.b.x.k1.b_2 create(final QrCampaignForm owner, final d.b.x.k container, final Dilemma lot) {
        return new NextScreenListener(owner, container, lot);
    }

    @Override
    public void H(final d.b.x.k1.a_2 arg0) {
        QrCampaignForm.access$2800(this.owner, this.container, this.lot, arg0);
    }
}
