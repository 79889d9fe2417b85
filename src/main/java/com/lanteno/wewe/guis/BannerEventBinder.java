/*
 * Captures an h0 title label and a Publication through the static create factory and, on each
 * a(event) call of the k interface, hands both plus the event to PollListScreen.access$4000.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class BannerEventBinder implements k {

  private final h0 titleLabel;
  private final Publication context;

  private BannerEventBinder(final h0 titleLabel,
      final Publication context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel,
      final Publication context) {
    return new BannerEventBinder(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    PollListScreen.access$4000(titleLabel, context, event);
  }

}
