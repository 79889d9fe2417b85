package com.lanteno.wewe.guis;

/**
 * Forwards action events to PostView.access$3200, carrying the post view and the comment captured
 * at creation.
 */
final class OwnerActionListener2 implements d.b.x.k1.b_2 {
   private final PostView owner;
   private final app.profile.Comment payload;
   private OwnerActionListener2(PostView owner1, app.profile.Comment payload) {
      this.owner = owner1;
      this.payload = payload;
   }

   public static d.b.x.k1.b_2 create( PostView owner1,  app.profile.Comment payload) {
      return new OwnerActionListener2(owner1, payload);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      PostView.access$3200(this.owner, this.payload, evt);
   }
}
