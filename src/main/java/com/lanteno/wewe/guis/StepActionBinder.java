/*
 * Holds a CouponItem and a StoreQrCode from create and forwards every H(event) action of the b_2
 * interface to LotsForm.access$2800 with both, holding no form instance of its own.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.StoreQrCode;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class StepActionBinder implements b_2 {

  private final CouponItem source;
  private final StoreQrCode handler;

  private StepActionBinder(final CouponItem source, final StoreQrCode handler) {
    this.source = source;
    this.handler = handler;
  }

  public static b_2 create(final CouponItem source,
      final StoreQrCode handler) {
    return new StepActionBinder(source, handler);
  }

  @Override
  public void H(final a_2 event) {
    LotsForm.access$2800(source, handler, event);
  }

}
