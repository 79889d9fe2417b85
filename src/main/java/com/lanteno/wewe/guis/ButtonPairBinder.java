package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/**
 * Captures a Subcomment, a field and two buttons. Each event goes to PubCommentPanel.updateReplyReactionIcon
 * with them in constructor order. Swapping firstButton and secondButton changes what the target
 * receives.
 */
final class ButtonPairBinder implements d.b.t.k {
   private final Subcomment binding;
   private final d.b.x.f field;
   private final d.b.x.x firstButton;
   private final d.b.x.x secondButton;

   private ButtonPairBinder(Subcomment binding, d.b.x.f field, d.b.x.x firstButton, d.b.x.x secondButton) {
      this.binding = binding;
      this.field = field;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
   }

   public static d.b.t.k create(Subcomment binding, d.b.x.f field, d.b.x.x firstButton, d.b.x.x secondButton) {
      return new ButtonPairBinder(binding, field, firstButton, secondButton);
   }

   @Override
   public void a(d.b.t.i event) {
      PubCommentPanel.updateReplyReactionIcon(this.binding, this.field, this.firstButton, this.secondButton, event);
   }
}
