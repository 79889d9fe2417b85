/*
 * Keeps the Caisse given to create and, on each H call, forwards it with the event to
 * LotsArchiveScreen.access$2900.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;

final class CaisseListener implements d.b.x.k1.b_2
{
   private final Caisse caisse;

   private CaisseListener(Caisse caisse) {
      this.caisse = caisse;
   }

   public static d.b.x.k1.b_2 create(Caisse caisse) {
      return new CaisseListener(caisse);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      LotsArchiveScreen.access$2900(this.caisse, evt);
   }
}
