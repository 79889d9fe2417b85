/*
 * Holds a label and an Issuer fixed by create; each call of a hands both, together with its event,
 * to EmitterListScreen.access$3100, adding no logic of its own.
 */
package com.lanteno.wewe.guis;

import app.profile.Issuer;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

final class StatusCallback implements k {
    private final a1 label;
    private final Issuer issuer;

    private StatusCallback(a1 label, Issuer issuer) {
        this.label = label;
        this.issuer = issuer;
    }

    public static k create(a1 label, Issuer issuer) {
        return new StatusCallback(label, issuer);
    }

    @Override
    public void a(i event) {
        EmitterListScreen.access$3100(label, issuer, event);
    }
}
