/*
 * Ties a RegistrationFormPage to a User when created. Every a call forwards both, with the event,
 * to RegistrationFormPage.access$2300, so the handler sees the same page and user each time.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final
class  WiActionListener implements d.b.t.k {
    private final RegistrationFormPage owner; private final User entity;
    private WiActionListener(RegistrationFormPage owner, User entity) { this.owner = owner; this.entity = entity; }
    public static d.b.t.k create(final RegistrationFormPage registrationFormPage, final User user) { return new WiActionListener(registrationFormPage, user); }
    @Override
    public void a(final d.b.t.i evt) { RegistrationFormPage.access$2300(owner, entity, evt); }
}
