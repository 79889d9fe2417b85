package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import com.codename1.properties.PropertyBase;
import com.codename1.properties.PropertyChangeListener;
import com.codename1.ui.Label;

/**
 * Forwards each property change to ClientProfilesScreen.applyLabelUpdate, with the screen, the
 * label and the StoreQrCode bound at creation. Instances come only from create.
 */
final class LabelCallback implements PropertyChangeListener {

  private final ClientProfilesScreen parentPage;
  private final Label label;
  private final StoreQrCode comment;

  private LabelCallback(
      ClientProfilesScreen parentPage, Label label, StoreQrCode comment) {
    this.parentPage = parentPage;
    this.label = label;
    this.comment = comment;
  }

  public static PropertyChangeListener create(
      ClientProfilesScreen parentPage, Label label, StoreQrCode comment) {
    return new LabelCallback(parentPage, label, comment);
  }

  @Override
  public void propertyChanged(PropertyBase property) {
    ClientProfilesScreen.applyLabelUpdate(parentPage, label, comment, property);
  }
}
