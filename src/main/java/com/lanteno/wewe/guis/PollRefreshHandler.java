/*
 * Pairs one PublicationPanel2 with one Publication as a b_2 callback. Each H event is forwarded,
 * with both, to PublicationPanel2.access$3600.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class PollRefreshHandler implements b_2 {
    private final Publication poll;
    private final PublicationPanel2 refresher;

    /**
     * The constructor takes refresher first and poll second, the same order create uses and the
     * forwarded call passes.
     */
    private PollRefreshHandler(PublicationPanel2 refresher, Publication poll) {
        this.refresher = refresher;
        this.poll = poll;
    }

    public static b_2 create(PublicationPanel2 refresher, Publication poll) {
        return new PollRefreshHandler(refresher, poll);
    }

    @Override
    public void H(a_2 ev) {
        PublicationPanel2.access$3600(this.refresher, this.poll, ev);
    }
}
