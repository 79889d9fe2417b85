/*
 * Holds a d.b.x.h0 and a StoreQrCode supplied to create, the only entry point since the
 * constructor is private. Neither reference changes after construction, so every event goes to
 * ClientProfilesScreen with the same pair.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

/**
 * Action listener that forwards its label, site and the event to
 * ClientProfilesScreen.access$3400.
 */
final class TextFieldListener3 implements d.b.t.k {
    private final d.b.x.h0 label;
    private final StoreQrCode site;

    private TextFieldListener3(d.b.x.h0 label, StoreQrCode site) {
        this.label = label;
        this.site = site;
    }

    public static d.b.t.k create(d.b.x.h0 label, StoreQrCode site) {
        return new TextFieldListener3(label, site);
    }

    @Override
    public void a(d.b.t.i evt) {
        ClientProfilesScreen.access$3400(label, site, evt);
    }
}
