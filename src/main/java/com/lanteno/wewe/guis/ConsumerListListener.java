/*
 * Holds the ConsumerListScreen2 given to create and, on each H call, passes it with the event to
 * ConsumerListScreen2.access$2300.
 */
package com.lanteno.wewe.guis;

final class ConsumerListListener implements d.b.x.k1.b_2
{
   private final ConsumerListScreen2 screen;

   private ConsumerListListener(ConsumerListScreen2 screen) {
      this.screen = screen;
   }

   public static d.b.x.k1.b_2 create(ConsumerListScreen2 screen) {
      return new ConsumerListListener(screen);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      ConsumerListScreen2.access$2300(this.screen, evt);
   }
}
