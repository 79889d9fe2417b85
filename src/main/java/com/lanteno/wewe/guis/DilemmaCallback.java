/*
 * Implements d.b.t.k by capturing a d.b.x.h0 title label and a Dilemma; each a call passes both,
 * then the d.b.t.i result, to QrPubForm.access$3900.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class DilemmaCallback implements d.b.t.k
{
   private final d.b.x.h0 titleLabel;
   private final Dilemma dilemma;

   private DilemmaCallback(d.b.x.h0 titleLabel, Dilemma dilemma) {
      this.titleLabel = titleLabel;
      this.dilemma = dilemma;
   }

   public static d.b.t.k create(d.b.x.h0 titleLabel, Dilemma dilemma) {
      return new DilemmaCallback(titleLabel, dilemma);
   }

   @Override
   public void a(d.b.t.i result) {
      QrPubForm.access$3900(this.titleLabel, this.dilemma, result);
   }
}
