/*
 * Captures an h0 title label and a Publication through create and hands both, with every event
 * delivered to a(event), to PublicationsForm.access$3900; the private constructor makes create the
 * only way in.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class SettingsBinder implements k {

  private final h0 titleLabel;
  private final Publication context;

  private SettingsBinder(final h0 titleLabel,
      final Publication context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel,
      final Publication context) {
    return new SettingsBinder(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    PublicationsForm.access$3900(titleLabel, context,
        event);
  }
}
