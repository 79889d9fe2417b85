package com.lanteno.wewe.guis;

import app.profile.Manufacturer;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Hands each action to VoucherListScreen.openEditor with the single manufacturer captured when
 * the binder was created.
 */
final class ResultActionBinder implements b_2 {

  private final Manufacturer manufacturer;

  private ResultActionBinder(final Manufacturer manufacturer) {
    this.manufacturer = manufacturer;
  }

  public static b_2 create(final Manufacturer manufacturer) {
    return new ResultActionBinder(manufacturer);
  }

  @Override
  public void H(final a_2 event) {
    VoucherListScreen.openEditor(manufacturer, event);
  }

}
