package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Forwards each event to LotsPanel2.onPlayersAction with the coupon fixed when the listener was
 * created.
 */
final class DispatchActionListener implements b_2 {
  private final CouponItem coupon;

  private DispatchActionListener(CouponItem coupon) {
    this.coupon = coupon;
  }

  public static b_2 create(CouponItem coupon) {
    return new DispatchActionListener(coupon);
  }

  @Override
  public void H(a_2 event) {
    LotsPanel2.onPlayersAction(coupon, event);
  }
}
