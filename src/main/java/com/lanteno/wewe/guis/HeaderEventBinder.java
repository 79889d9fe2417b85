/*
 * Pairs an h0 title label with a Publication at creation; each a(event) call of the k interface is
 * forwarded unchanged, together with that pair, to PublicationView.access$3700.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class HeaderEventBinder implements k {

  private final h0 titleLabel;
  private final Publication context;

  private HeaderEventBinder(final h0 titleLabel,
      final Publication context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel,
      final Publication context) {
    return new HeaderEventBinder(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    PublicationView.access$3700(titleLabel, context, event);
  }

}
