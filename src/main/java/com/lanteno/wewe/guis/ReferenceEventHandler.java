/*
 * Pairs one d.b.x.h0 label with one Dilemma; every event passed to a goes with both to
 * DilemmaDetailPage.handleReferenceEvent, and nothing else happens here.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class ReferenceEventHandler implements d.b.t.k {
    private final d.b.x.h0 label;
    private final Dilemma entry;

    private ReferenceEventHandler(d.b.x.h0 label, Dilemma entry) {
        this.label = label;
        this.entry = entry;
    }

    public static d.b.t.k newReferenceEventHandler(d.b.x.h0 label, Dilemma entry) {
        return new ReferenceEventHandler(label, entry);
    }

    @Override
    public void a(d.b.t.i event) {
        DilemmaDetailPage.handleReferenceEvent(label, entry, event);
    }
}
