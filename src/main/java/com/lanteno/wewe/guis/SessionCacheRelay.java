package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.StoreQrCode;

/**
 * Captures a session and a cache. Each event goes to LotsForm.access$3600 with both,
 * session first and the event last.
 */
final class SessionCacheRelay implements d.b.x.k1.b_2 {
   private final CouponItem session;
   private final StoreQrCode cache;

   private SessionCacheRelay(CouponItem session, StoreQrCode cache) {
      this.session = session;
      this.cache = cache;
   }

   public static d.b.x.k1.b_2 create(CouponItem session, StoreQrCode cache) {
      return new SessionCacheRelay(session, cache);
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      LotsForm.access$3600(this.session, this.cache, event);
   }
}
