/*
 * Lets the ClientProfilesScreen handler be registered as a d.b.t.k listener, with its first two
 * arguments fixed when the listener is built.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

/**
 * Keeps a description text and a StoreQrCode and passes both, with each event, to
 * ClientProfilesScreen.access$2300.
 */
final class ProfileRefreshListener implements d.b.t.k {

    private final d.b.x.a1 description;

    private final StoreQrCode profile;

    private ProfileRefreshListener(d.b.x.a1 description, StoreQrCode profile) {

       this.description = description;
       this.profile = profile;
    }

    /**
     * The constructor is private, so this factory is the only way to get one; each call returns a
     * new instance whose fields never change afterwards.
     */
    public static d.b.t.k create(d.b.x.a1 description, StoreQrCode profile) {

        return new ProfileRefreshListener(description, profile);
    }

   @Override
    public void a(d.b.t.i evt) {
        ClientProfilesScreen.access$2300(description,
                                                     profile,
                                                     evt);
    }
}
