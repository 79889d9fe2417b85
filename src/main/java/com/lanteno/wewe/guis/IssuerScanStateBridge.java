package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

/**
 * Holds an owner and issuer model fixed at creation. It hands both, with the event, to
 * IssuerScanPanel.updateLocationLabel.
 */
final class IssuerScanStateBridge implements k {
    private final a1 owner;
    private final app.profile.Issuer model;

    private IssuerScanStateBridge(a1 owner, app.profile.Issuer model) {
        this.owner = owner;
        this.model = model;
    }

    public static k create(a1 owner, app.profile.Issuer model) {
        return new IssuerScanStateBridge(owner, model);
    }

    @Override
    public void a(i event) {
        IssuerScanPanel.updateLocationLabel(owner, model, event);
    }
}
