package com.lanteno.wewe.guis;

import app.profile.Dilemma;

/**
 * Holds source, button and user, all final. Each action event is handed to
 * QrCampaignForm.access$2900 with the three in that order.
 */
final class SecondChoiceListener implements d.b.x.k1.b_2 {

  private final QrCampaignForm source;
  private final d.b.x.k button;
  private final Dilemma user;
  private SecondChoiceListener(QrCampaignForm source,
      d.b.x.k button,
      Dilemma user) {
    this.source = source;
    this.button = button;
    this.user = user;
  }
  
  public static d.b.x.k1.b_2 create(QrCampaignForm source,
      d.b.x.k button,
      Dilemma user) {
    return new SecondChoiceListener(source, button, user);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    QrCampaignForm.access$2900(source, button, user, evt);
  }
}
