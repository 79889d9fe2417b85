package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

/**
 * Same shape as IssuerScanStateBridge but forwards to EmitterListScreen.access$3000, so keep the
 * two targets apart.
 */
final class EmitterListStateBridge implements k {
    private final a1 owner;
    private final app.profile.Issuer model;

    private EmitterListStateBridge(a1 owner, app.profile.Issuer model) {
        this.owner = owner;
        this.model = model;
    }

    public static k create(a1 owner, app.profile.Issuer model) {
        return new EmitterListStateBridge(owner, model);
    }

    @Override
    public void a(i event) {
        EmitterListScreen.access$3000(owner, model, event);
    }
}
