/*
 * Captures a d.b.x.r1.k owner and a User at creation and relays every a(event) of the d.b.t.k
 * interface, with both, to StoreProfileForm.access$3000.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.t.i;
import d.b.t.k;

final class ZoneEventBinder implements k {

  private final d.b.x.r1.k owner;
  private final User context;

  private ZoneEventBinder(final d.b.x.r1.k owner,
      final User context) {
    this.owner = owner;
    this.context = context;
  }

  public static k create(final d.b.x.r1.k owner,
      final User context) {
    return new ZoneEventBinder(owner, context);
  }

  @Override
  public void a(final i event) {
    StoreProfileForm.access$3000(owner, context, event);
  }
}
