/*
 * Binds one StoreQrCode at creation and, for each event passed to H, calls
 * ClientProfilesScreen.access$3200 with that StoreQrCode and the event.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

final class FirstNameListener implements d.b.x.k1.b_2 {
    private final StoreQrCode data;

    private FirstNameListener(StoreQrCode data) {
        this.data = data;
    }

    public static d.b.x.k1.b_2 createFirstNameListener(StoreQrCode data) {
        return new FirstNameListener(data);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ClientProfilesScreen.access$3200(data, ev);
    }
}
