/*
 * Holds a DashboardForm and an m form fixed at creation and relays every a(event) of the k
 * interface to DashboardForm.access$5100 with both.
 */
package com.lanteno.wewe.guis;

import d.b.f.m;
import d.b.t.i;
import d.b.t.k;

final class OverlayEventBinder implements k {

  private final DashboardForm owner;
  private final m form;

  private OverlayEventBinder(final DashboardForm owner, final m form) {
    this.owner = owner;
    this.form = form;
  }

  public static k create(final DashboardForm owner,
      final m form) {
    return new OverlayEventBinder(owner, form);
  }

  @Override
  public void a(final i event) {
    DashboardForm.access$5100(owner, form, event);
  }
}
