package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.t.i;
import d.b.t.k;

/**
 * Forwards each property change to RegistrationFormPage.access$2900, with the page and user
 * bound at creation. Instances come only from create.
 */
final class LocationCallback implements k {

  private final RegistrationFormPage page;
  private final User userInfos;

  private LocationCallback(RegistrationFormPage page, User userInfos) {
    this.page = page;
    this.userInfos = userInfos;
  }

  public static k create(
      RegistrationFormPage page, User userInfos) {
    return new LocationCallback(page, userInfos);
  }

  @Override
  public void a(i property) {
    RegistrationFormPage.access$2900(page, userInfos, property);
  }
}
