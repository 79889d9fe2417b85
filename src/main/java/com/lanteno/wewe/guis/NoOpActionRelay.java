/*
 * Holds no captured values: its one shared instance passes each event alone to
 * GameListPage.access$5500.
 */
package com.lanteno.wewe.guis;

final class NoOpActionRelay implements d.b.x.k1.b_2 {
   private static final NoOpActionRelay instance = new NoOpActionRelay();

   private NoOpActionRelay() {
   }

   public static d.b.x.k1.b_2 getInstance() {
      return instance;
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      GameListPage.access$5500(event);
   }
}
