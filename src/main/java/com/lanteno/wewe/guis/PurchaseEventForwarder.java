/*
 * Holds a d.b.x.h0, a Caisse and a StoreQrCode fixed by create, and passes all three plus the info
 * from each a call to PurchaseScreenActions.handleEvent; the private constructor makes create the
 * only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.StoreQrCode;

final class PurchaseEventForwarder implements d.b.t.k {
    private final d.b.x.h0 titleLabel;
    private final Caisse purchase;
    private final StoreQrCode session;

    private PurchaseEventForwarder(d.b.x.h0 titleLabel, Caisse purchase, StoreQrCode session) {
        this.titleLabel = titleLabel;
        this.purchase = purchase;
        this.session = session;
    }

    public static d.b.t.k create(d.b.x.h0 titleLabel, Caisse purchase, StoreQrCode session) {
        return new PurchaseEventForwarder(titleLabel, purchase, session);
    }

    @Override
    public void a(d.b.t.i info) {
        PurchaseScreenActions.handleEvent(titleLabel, purchase, session, info);
    }
}
