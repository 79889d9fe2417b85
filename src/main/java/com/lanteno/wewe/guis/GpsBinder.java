/*
 * Stores an h0 title label and a Publication from create and, whenever a(event) fires, calls
 * PostPanel.access$4400 with both and the event, keeping no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class GpsBinder implements k {

  private final h0 titleLabel;
  private final Publication context;

  private GpsBinder(final h0 titleLabel,
      final Publication context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel,
      final Publication context) {
    return new GpsBinder(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    PostPanel.access$4400(titleLabel, context, event);
  }

}
