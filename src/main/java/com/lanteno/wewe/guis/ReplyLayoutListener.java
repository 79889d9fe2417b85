package com.lanteno.wewe.guis;

/**
 * Forwards each action event to PublicationPanel.access$3400 with the owner and publication
 * captured at creation.
 */
final class ReplyLayoutListener implements d.b.x.k1.b_2 {
  private final PublicationPanel owner;

  private final app.profile.Publication data;

  private ReplyLayoutListener(PublicationPanel owner,
      app.profile.Publication data) {
    this.owner = owner;
    this.data = data;
  }

  public static d.b.x.k1.b_2 create(PublicationPanel owner,
      app.profile.Publication data) {
    return new ReplyLayoutListener(owner, data);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    PublicationPanel.access$3400(owner, data, evt);
  }
}
