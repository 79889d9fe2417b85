/*
 * Captures an owning QrCampaignForm, a button and a ticket through of. On each H callback it
 * passes them and the event unchanged to QrCampaignForm.access$3100, and it keeps no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class VoucherListAction implements d.b.x.k1.b_2 
{
    private final d.b.x.k button;
    private final Dilemma ticket;
    private final QrCampaignForm owner;

    private VoucherListAction(QrCampaignForm owner, d.b.x.k button, Dilemma ticket) {
        this.owner = owner;
        this.button = button;
        this.ticket = ticket;
    }

    public static d.b.x.k1.b_2 of(QrCampaignForm owner, d.b.x.k button, Dilemma ticket) {
        return new VoucherListAction(owner, button, ticket);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        QrCampaignForm.access$3100(owner, button, ticket, evt);
    }
}
