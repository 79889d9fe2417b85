/*
 * Captures a coupon item and an art draft when built through create, then on each H call passes
 * both, in that order, with the event to LotsScreen.access$2800.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.CouponItem;

final class ArtDraftListener implements d.b.x.k1.b_2
{
   private final CouponItem item;
   private final ArtDraft artDraft;

   private ArtDraftListener(CouponItem item, ArtDraft artDraft) {
      this.item = item;
      this.artDraft = artDraft;
   }

   public static d.b.x.k1.b_2 create(CouponItem item, ArtDraft artDraft) {
      return new ArtDraftListener(item, artDraft);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      LotsScreen.access$2800(this.item, this.artDraft, evt);
   }
}
