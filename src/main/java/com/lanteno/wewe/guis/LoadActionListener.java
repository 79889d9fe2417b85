package com.lanteno.wewe.guis;

/**
 * Forwards action events to PollListScreen.access$3100 with the publication captured at creation.
 */
final class LoadActionListener implements d.b.x.k1.b_2 {
   private final app.profile.Publication model;
   private LoadActionListener(app.profile.Publication model) {
      this.model = model;
   }

   public static d.b.x.k1.b_2 create(app.profile.Publication dataModel) {
      return new LoadActionListener(dataModel);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      PollListScreen.access$3100(this.model, evt);
   }
}
