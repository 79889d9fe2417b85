/*
 * Implements d.b.t.k: each a call hands the captured d.b.x.h0 header and CouponItem, then the
 * d.b.t.i result, to LotListPanel.access$3100.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class LotListCallback implements d.b.t.k
{
   private final d.b.x.h0 header;
   private final CouponItem item;

   private LotListCallback(d.b.x.h0 header, CouponItem item) {
      this.header = header;
      this.item = item;
   }

   public static d.b.t.k create(d.b.x.h0 header, CouponItem item) {
      return new LotListCallback(header, item);
   }

   @Override
   public void a(d.b.t.i result) {
      LotListPanel.access$3100(this.header, this.item, result);
   }
}
