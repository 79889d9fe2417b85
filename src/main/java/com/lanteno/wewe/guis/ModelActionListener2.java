package com.lanteno.wewe.guis;

/**
 * Lets an action listener reach ChoixSupportPanel.handleAction together with the draft captured at
 * creation.
 */
final class ModelActionListener2 implements d.b.x.k1.b_2 {
   private final app.profile.ArtDraft model;
   private ModelActionListener2(app.profile.ArtDraft model) {
      this.model = model;
   }

   public static d.b.x.k1.b_2 create(app.profile.ArtDraft model) {
      return new ModelActionListener2(model);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      ChoixSupportPanel.handleAction(model, evt);
   }
}
