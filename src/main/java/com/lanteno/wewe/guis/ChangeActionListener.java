/*
 * Binds a d.b.x.h0 label and a StoreQrCode at creation. Each call to a forwards both, with the
 * event, to ClientProfilesScreen.access$2800, and the class keeps no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

final
class  ChangeActionListener implements d.b.t.k {
    private final d.b.x.h0 field; private final StoreQrCode entity;
    private ChangeActionListener(d.b.x.h0 field, StoreQrCode entity) { this.field = field; this.entity = entity; }
    public static d.b.t.k create(final d.b.x.h0 label, final StoreQrCode qrCode) { return new ChangeActionListener(label, qrCode); }
    @Override
    public void a(final d.b.t.i evt) { ClientProfilesScreen.access$2800(field, entity, evt); }
}
