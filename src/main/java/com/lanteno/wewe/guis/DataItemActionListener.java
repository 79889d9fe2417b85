/*
 * Keeps one Caisse so each action event reaching H is handed, together with that Caisse, to the
 * static GameListPage.handleAction; no other state is kept.
 */
package com.lanteno.wewe.guis;

final class DataItemActionListener implements d.b.x.k1.b_2 {
   private final app.profile.Caisse data;
   private DataItemActionListener(app.profile.Caisse data) {
      this.data = data;
   }

   public static d.b.x.k1.b_2 create(app.profile.Caisse data) {
      return new DataItemActionListener(data);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      GameListPage.handleAction(this.data, evt);
   }
}
