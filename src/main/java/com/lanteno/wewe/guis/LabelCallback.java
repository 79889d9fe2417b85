package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import d.b.t.i;
import d.b.t.k;

/**
 * Forwards each property change to ClientProfilesScreen.access$3000, with the screen, the
 * label and the StoreQrCode bound at creation. Instances come only from create.
 */
final class LabelCallback implements k {

  private final ClientProfilesScreen parentPage;
  private final d.b.x.h0 label;
  private final StoreQrCode comment;

  private LabelCallback(
      ClientProfilesScreen parentPage, d.b.x.h0 label, StoreQrCode comment) {
    this.parentPage = parentPage;
    this.label = label;
    this.comment = comment;
  }

  public static k create(
      ClientProfilesScreen parentPage, d.b.x.h0 label, StoreQrCode comment) {
    return new LabelCallback(parentPage, label, comment);
  }

  @Override
  public void a(i property) {
    ClientProfilesScreen.access$3000(parentPage, label, comment, property);
  }
}
