package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Forwards each event to RegistrationFormPage.access$3000 together with the form, config and
 * user fixed at creation. One listener therefore serves one user.
 */
final class ListenerForm implements b_2 {
  private final RegistrationFormPage form;
  private final MainScreen config;
  private final User user;

  private ListenerForm(RegistrationFormPage form, MainScreen config, User user) {
    this.form = form;
    this.config = config;
    this.user = user;
  }

  public static b_2 create(RegistrationFormPage form, MainScreen config, User user) {
    return new ListenerForm(form, config, user);
  }

  @Override
  public void H(a_2 event) {
    RegistrationFormPage.access$3000(form, config, user, event);
  }
}
