package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Passes each action, together with the one coupon captured at creation, to
 * ConsumerListScreen.openWinnerProfile.
 */
final class ProfileActionBinder implements b_2 {

  private final CouponItem coupon;

  private ProfileActionBinder(final CouponItem coupon) {
    this.coupon = coupon;
  }

  public static b_2 create(final CouponItem coupon) {
    return new ProfileActionBinder(coupon);
  }

  @Override
  public void H(final a_2 event) {
    ConsumerListScreen.openWinnerProfile(coupon, event);
  }

}
