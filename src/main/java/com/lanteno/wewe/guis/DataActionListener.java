package com.lanteno.wewe.guis;

/**
 * Forwards action events to ConfirmPage.access$3000 with the cash register captured at creation.
 */
final class DataActionListener implements d.b.x.k1.b_2 {
   private final app.profile.Caisse data;
   private DataActionListener(app.profile.Caisse data) {
      this.data = data;
   }

   public static d.b.x.k1.b_2 create(app.profile.Caisse data) {
      return new DataActionListener(data);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      ConfirmPage.access$3000(this.data, evt);
   }
}
