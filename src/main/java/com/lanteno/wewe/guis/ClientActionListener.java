package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Forwards each event to ClientProfilesScreen.access$3100 together with the QR code fixed
 * when the listener was made.
 */
final class ClientActionListener implements b_2 {
  private final StoreQrCode qrCode;

  private ClientActionListener(StoreQrCode qrCode) {
    this.qrCode = qrCode;
  }

  public static b_2 create(StoreQrCode qrCode) {
    return new ClientActionListener(qrCode);
  }

  @Override
  public void H(a_2 event) {
    ClientProfilesScreen.access$3100(qrCode, event);
  }
}
