/*
 * Captures a GameCreationPage, a CouponItem and a d.b.x.h0 label at creation and, on every H call,
 * forwards them in that order with the event to GameCreationPage.access$2300.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class GameSaveHandler implements d.b.x.k1.b_2
{
   private final GameCreationPage page;
   private final CouponItem item;
   private final d.b.x.h0 label;

   private GameSaveHandler(GameCreationPage page, CouponItem item, d.b.x.h0 label) {
      this.page = page;
      this.item = item;
      this.label = label;
   }

   public static d.b.x.k1.b_2 create(GameCreationPage page, CouponItem item, d.b.x.h0 label) {
      return new GameSaveHandler(page, item, label);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      GameCreationPage.access$2300(this.page, this.item, this.label, evt);
   }
}
