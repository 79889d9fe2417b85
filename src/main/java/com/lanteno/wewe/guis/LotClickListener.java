/*
 * Holds one CouponItem and, on each H event, passes that lot and the event to
 * ActiveLotsScreen.access$2800.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class LotClickListener implements d.b.x.k1.b_2 {
  private final CouponItem lot;

  private LotClickListener(CouponItem lot) {
    this.lot = lot;
  }

  public static d.b.x.k1.b_2 of(CouponItem lot) {
    return new LotClickListener(lot);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    ActiveLotsScreen.access$2800(lot, evt);
  }
}
