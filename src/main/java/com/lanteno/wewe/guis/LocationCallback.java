package com.lanteno.wewe.guis;

import app.profile.User;
import com.codename1.properties.PropertyBase;
import com.codename1.properties.PropertyChangeListener;

/**
 * Forwards each property change to RegistrationFormPage.applyLocation, with the page and user
 * bound at creation. Instances come only from create.
 */
final class LocationCallback implements PropertyChangeListener {

  private final RegistrationFormPage page;
  private final User userInfos;

  private LocationCallback(RegistrationFormPage page, User userInfos) {
    this.page = page;
    this.userInfos = userInfos;
  }

  public static PropertyChangeListener create(
      RegistrationFormPage page, User userInfos) {
    return new LocationCallback(page, userInfos);
  }

  @Override
  public void propertyChanged(PropertyBase property) {
    RegistrationFormPage.applyLocation(page, userInfos, property);
  }
}
