package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Dilemma;

/**
 * Carries everything CampaignFormPanel.onSubmit needs, all final and fixed when create is
 * called.
 */
final class SubmitActionListener implements d.b.x.k1.b_2 {

  private final CampaignFormPanel source;
  private final d.b.x.k field1;
  private final d.b.x.k field2;
  private final d.b.x.k field3;
  private final d.b.x.k field4;
  private final d.b.x.k field5;
  private final d.b.x.k field6;
  private final Dilemma user;
  private final ArtDraft draft;
  private SubmitActionListener(CampaignFormPanel source,
      d.b.x.k field1,
      d.b.x.k field2,
      d.b.x.k field3,
      d.b.x.k field4,
      d.b.x.k field5,
      d.b.x.k field6,
      Dilemma user,
      ArtDraft draft) {
    this.source = source;
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
    this.user = user;
    this.draft = draft;
  }
  
  public static d.b.x.k1.b_2 create(CampaignFormPanel source,
      d.b.x.k field1,
      d.b.x.k field2,
      d.b.x.k field3,
      d.b.x.k field4,
      d.b.x.k field5,
      d.b.x.k field6,
      Dilemma user,
      ArtDraft draft) {
    // Arguments keep the order received, field1 to field6. Swapping two in a call to create swaps
    // which value onSubmit sees for each parameter.
    return new SubmitActionListener(source, field1, field2, field3, field4, field5, field6, user, draft);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    CampaignFormPanel.onSubmit(source, field1, field2, field3, field4, field5, field6, user, draft, evt);
  }
}
