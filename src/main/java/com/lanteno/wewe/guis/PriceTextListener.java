/*
 * Captures a ClientProfilesScreen, a label and a StoreQrCode when built, so that each event later
 * passed to a is forwarded with all three to ClientProfilesScreen.access$2900. The constructor is
 * private, so instances come only from create.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

final class PriceTextListener implements d.b.t.k {

   private final ClientProfilesScreen screen;
   private final d.b.x.h0 label;
   private final StoreQrCode qrCodeStore;

   private PriceTextListener(ClientProfilesScreen screen, d.b.x.h0 label, StoreQrCode qrCodeStore) {
      this.screen = screen;
      this.label = label;
      this.qrCodeStore = qrCodeStore;
   }

   public static d.b.t.k create(ClientProfilesScreen screen, d.b.x.h0 label, StoreQrCode qrCodeStore) {
      return new PriceTextListener(screen, label, qrCodeStore);
   }

   @Override
   public void a(d.b.t.i event) {
      ClientProfilesScreen.access$2900(this.screen, this.label, this.qrCodeStore, event);
   }
}
