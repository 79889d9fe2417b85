package com.lanteno.wewe.guis;

/**
 * Passes each action event to PublicationView.access$3500 with the publication captured at
 * creation.
 */
final class ProfileClickListener2 implements d.b.x.k1.b_2 {
  private final app.profile.Publication data;

  private ProfileClickListener2(app.profile.Publication data) {
    this.data = data;
  }

  public static d.b.x.k1.b_2 create(app.profile.Publication data) {
    return new ProfileClickListener2(data);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    PublicationView.access$3500(data, evt);
  }
}
