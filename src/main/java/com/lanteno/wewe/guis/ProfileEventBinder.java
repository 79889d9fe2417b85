/*
 * Stores an h0 title label and a StoreQrCode given to create; each a(event) call of the k
 * interface reaches ReviewPanel.access$3500 with both, and nothing else is kept.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class ProfileEventBinder implements k {

  private final h0 titleLabel;
  private final StoreQrCode context;

  private ProfileEventBinder(final h0 titleLabel,
      final StoreQrCode context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel,
      final StoreQrCode context) {
    return new ProfileEventBinder(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    ReviewPanel.access$3500(titleLabel, context, event);
  }
}
