package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Captures a header and a CouponItem. Each event goes to LotsPanel.updateMaxPriceLabel with both, the
 * event last.
 */
final class HeaderModelBinder implements d.b.t.k {
   private final d.b.x.h0 header;
   private final CouponItem binding;

   private HeaderModelBinder(d.b.x.h0 header, CouponItem binding) {
      this.header = header;
      this.binding = binding;
   }

   public static d.b.t.k create(d.b.x.h0 header, CouponItem binding) {
      return new HeaderModelBinder(header, binding);
   }

   @Override
   public void a(d.b.t.i event) {
      LotsPanel.updateMaxPriceLabel(this.header, this.binding, event);
   }
}
