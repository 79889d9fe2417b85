/*
 * Keeps one ProductCategory from create and hands it, with every H(event) action of the b_2
 * interface, to DashboardForm.access$6100; no form instance is held.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class OverlayActionBinder implements b_2 {

  private final ProductCategory source;

  private OverlayActionBinder(final ProductCategory source) {
    this.source = source;
  }

  public static b_2 create(final ProductCategory source) {
    return new OverlayActionBinder(source);
  }

  @Override
  public void H(final a_2 event) {
    DashboardForm.access$6100(source, event);
  }

}
