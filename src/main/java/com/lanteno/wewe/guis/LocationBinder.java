/*
 * Captures an h0 title label and a Dilemma through create and forwards each a(event) of the k
 * interface, with both, to QrPubForm.access$2900; the fields are final, so the pair cannot change.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class LocationBinder implements k {

  private final h0 titleLabel;
  private final Dilemma context;

  private LocationBinder(final h0 titleLabel,
      final Dilemma context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel,
      final Dilemma context) {
    return new LocationBinder(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    QrPubForm.access$2900(titleLabel, context,
        event);
  }

}
