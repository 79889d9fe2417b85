/*
 * Implements d.b.t.k by forwarding each a(info) call, together with the d.b.x.h0 and Dilemma fixed
 * at create, to CampaignPanel.handleEvent.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class ConsumerEventForwarder implements d.b.t.k {
    private final d.b.x.h0 screen;
    private final Dilemma item;

    private ConsumerEventForwarder(d.b.x.h0 screen, Dilemma item) {
        this.screen = screen;
        this.item = item;
    }

    public static d.b.t.k create(d.b.x.h0 screen, Dilemma item) {
        return new ConsumerEventForwarder(screen, item);
    }

    @Override
    public void a(d.b.t.i info) {
        CampaignPanel.handleEvent(screen, item, info);
    }
}
