/*
 * Captures a GameListPage. Each event goes to the static GameListPage.access$6300 with that page
 * first and the event second.
 */
package com.lanteno.wewe.guis;

final class OwnerActionRelay implements d.b.x.k1.b_2 {
   private final GameListPage owner;

   private OwnerActionRelay(GameListPage owner) {
      this.owner = owner;
   }

   public static d.b.x.k1.b_2 create(GameListPage owner) {
      return new OwnerActionRelay(owner);
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      GameListPage.access$6300(this.owner, event);
   }
}
