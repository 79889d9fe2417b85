/*
 * Holds a PollListScreen and a Publication fixed at creation. H forwards every d.b.x.k1.a_2 event,
 * together with both, to PollListScreen.access$3000, and the private constructor leaves create as
 * the only factory.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class OwnerRefreshListener implements d.b.x.k1.b_2 {
    private final PollListScreen owner;
    private final Publication publication;

    private OwnerRefreshListener(PollListScreen owner, Publication publication) {
        this.owner = owner;
        this.publication = publication;
    }

    public static d.b.x.k1.b_2 create(PollListScreen owner, Publication publication) {
        return new OwnerRefreshListener(owner, publication);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        PollListScreen.access$3000(owner, publication, evt);
    }
}
