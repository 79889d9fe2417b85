package com.lanteno.wewe.guis;

import app.profile.Subcomment;
import d.b.t.i;
import d.b.t.k;
import d.b.x.f;

/**
 * Forwards each event to PostView.access$3500, passing the list and subcomment captured at
 * creation.
 */
final class MenuEventListener implements k {
  private final f list;
  private final Subcomment subcomment;

  private MenuEventListener(f list, Subcomment subcomment) {
    this.list = list;
    this.subcomment = subcomment;
  }

  public static k create(f list, Subcomment subcomment) {
    return new MenuEventListener(list, subcomment);
  }

  @Override
  public void a(i event) {
    PostView.access$3500(list, subcomment, event);
  }
}
