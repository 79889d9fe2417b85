package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.f.m;
import d.b.t.i;
import d.b.t.k;

/**
 * Relays each event to ProfileScreen.refreshCover with the m owner and the user fixed at creation.
 */
final class FilterEventBinder implements k {

  private final m owner;
  private final User context;

  private FilterEventBinder(final m owner,
      final User context) {
    this.owner = owner;
    this.context = context;
  }

  public static k create(final m owner,
      final User context) {
    return new FilterEventBinder(owner, context);
  }

  @Override
  public void a(final i event) {
    ProfileScreen.refreshCover(owner, context, event);
  }
}
