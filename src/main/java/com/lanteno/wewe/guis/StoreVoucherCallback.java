/*
 * Forwards each result reaching a() to ReviewPanel.handleResult, with the container, store and
 * profile fixed at creation. No owner form is held, and instances come only from create because
 * the constructor is private.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;
import app.profile.StoreQrCode;

final class StoreVoucherCallback implements d.b.t.k
{
    private final d.b.x.h0 container;
    private final Caisse store;
    private final StoreQrCode profile;

    private StoreVoucherCallback(d.b.x.h0 container, Caisse store, StoreQrCode profile)
    {
        this.container = container;
        this.store = store;
        this.profile = profile;
    }

    public static d.b.t.k create(d.b.x.h0 container, Caisse store, StoreQrCode profile)
    {
        return new StoreVoucherCallback(container, store, profile);
    }

    @Override
    public void a(d.b.t.i result)
    {
        ReviewPanel.handleResult(container, store, profile, result);
    }
}
