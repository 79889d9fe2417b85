package com.lanteno.wewe.guis;

/**
 * Carries the form, draft, field and text captured at creation into ProductFormPanel.handleAction,
 * because the listener receives only the event.
 */
final class TextActionListener implements d.b.x.k1.b_2 {
   private final ProductFormPanel owner;
   private final app.profile.ArtDraft model;
   private final d.b.x.c1 field;
   private final String text;
   private TextActionListener(ProductFormPanel owner, app.profile.ArtDraft model, d.b.x.c1 field, String text) {
      this.owner = owner;
      this.model = model;
      this.field = field;
      this.text = text;
   }

   public static d.b.x.k1.b_2 create(ProductFormPanel owner, app.profile.ArtDraft model, d.b.x.c1 field, String text) {
      return new TextActionListener(owner, model, field, text);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      ProductFormPanel.handleAction(this.owner, this.model, this.field, this.text, evt);
   }
}
