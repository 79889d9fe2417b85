/*
 * Holds a QrCampaignForm, one d.b.x.k field and a Dilemma from create; on each H call,
 * QrCampaignForm.access$3000 receives them in that order, followed by the event.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class GameEditListener implements d.b.x.k1.b_2
{
   private final QrCampaignForm form;
   private final d.b.x.k field;
   private final Dilemma dilemma;

   private GameEditListener(QrCampaignForm form, d.b.x.k field, Dilemma dilemma) {
      this.form = form;
      this.field = field;
      this.dilemma = dilemma;
   }

   public static d.b.x.k1.b_2 create(QrCampaignForm form, d.b.x.k field, Dilemma dilemma) {
      return new GameEditListener(form, field, dilemma);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      QrCampaignForm.access$3000(this.form, this.field, this.dilemma, evt);
   }
}
