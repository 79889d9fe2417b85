/*
 * Bundles a QrPubForm, a ticket, two list containers and a customer into a listener. H passes all
 * five, followed by the event, to QrPubForm.access$4000. The argument order in of and in that call
 * must therefore stay matched.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Dilemma;

final class VoucherRefreshAction implements d.b.x.k1.b_2 
{
    private final Dilemma ticket;
    private final d.b.x.q activeList;
    private final ArtDraft customer;
    private final d.b.x.q expiredList;
    private final QrPubForm owner;

    private VoucherRefreshAction(QrPubForm owner, Dilemma ticket, d.b.x.q activeList, ArtDraft customer, d.b.x.q expiredList) {
        this.owner = owner;
        this.ticket = ticket;
        this.activeList = activeList;
        this.customer = customer;
        this.expiredList = expiredList;
    }

    public static d.b.x.k1.b_2 of(QrPubForm owner, Dilemma ticket, d.b.x.q activeList, ArtDraft customer, d.b.x.q expiredList) {
        return new VoucherRefreshAction(owner, ticket, activeList, customer, expiredList);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        // Passes the objects captured at construction, so later calls act on those same two list
        // containers and not on any replaced ones.
        QrPubForm.access$4000(owner, ticket, activeList, customer, expiredList, evt);
    }
}
