package com.lanteno.wewe.guis;

/**
 * Forwards action events to EmitterListScreen.access$3400 for the screen captured at creation.
 */
final class LayoutActionListener implements d.b.x.k1.b_2 {
   private final EmitterListScreen owner;

   private LayoutActionListener(final EmitterListScreen accountPage) {
      this.owner = accountPage;
   }

   public static d.b.x.k1.b_2 create(final EmitterListScreen accountPage) {
      return new LayoutActionListener(accountPage);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      EmitterListScreen.access$3400(this.owner, evt);
   }
}
