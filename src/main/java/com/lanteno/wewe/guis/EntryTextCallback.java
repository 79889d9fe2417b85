package com.lanteno.wewe.guis;

import app.profile.Issuer;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

/**
 * Forwards each property change to IssuerScanPanel.updateStarsLabel along with the label and issuer
 * captured at creation.
 */
final class EntryTextCallback implements k {
    private final a1 label;
    private final Issuer issuer;

    private EntryTextCallback(a1 label, Issuer issuer) {
        this.label = label;
        this.issuer = issuer;
    }

    public static k create(a1 label, Issuer issuer) {
        return new EntryTextCallback(label, issuer);
    }

    @Override
    public void a(i event) {
        IssuerScanPanel.updateStarsLabel(label, issuer, event);
    }
}
