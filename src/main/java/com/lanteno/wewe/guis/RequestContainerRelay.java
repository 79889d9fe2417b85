/*
 * Captures a LotteryScreen, a CouponItem, a d.b.x.f and an ArtDraft. Each event goes to
 * LotteryScreen.access$3000 with all four in constructor order, followed by the event.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.CouponItem;

final class RequestContainerRelay implements d.b.x.k1.b_2 {
   private final LotteryScreen owner;
   private final CouponItem session;
   private final d.b.x.f container;
   private final ArtDraft request;

   private RequestContainerRelay(LotteryScreen owner, CouponItem session, d.b.x.f container, ArtDraft request) {
      this.owner = owner;
      this.session = session;
      this.container = container;
      this.request = request;
   }

   public static d.b.x.k1.b_2 create(LotteryScreen owner, CouponItem session, d.b.x.f container, ArtDraft request) {
      return new RequestContainerRelay(owner, session, container, request);
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      // Each captured value has a distinct type, so the target's signature fixes this argument
      // order.
      LotteryScreen.access$3000(this.owner, this.session, this.container, this.request, event);
   }
}
