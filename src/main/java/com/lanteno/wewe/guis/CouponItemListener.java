package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Forwards each event to LotsPanel2.onViewDetailAction with the item captured at creation.
 */
final class CouponItemListener implements d.b.x.k1.b_2
{
   private final CouponItem item;

   private CouponItemListener(CouponItem item) {
      this.item = item;
   }

   public static d.b.x.k1.b_2 create(CouponItem item) {
      return new CouponItemListener(item);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      LotsPanel2.onViewDetailAction(this.item, evt);
   }
}
