package com.lanteno.wewe.guis;

/**
 * Forwards each action event to ProfileScreen.editLogo with the owner and user captured at
 * creation.
 */
final class ReplyDeleteListener implements d.b.x.k1.b_2 {
  private final ProfileScreen owner;

  private final app.profile.User user;

  private ReplyDeleteListener(ProfileScreen owner,
      app.profile.User user) {
    this.owner = owner;
    this.user = user;
  }

  public static d.b.x.k1.b_2 create(ProfileScreen owner,
      app.profile.User user) {
    return new ReplyDeleteListener(owner, user);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    ProfileScreen.editLogo(owner, user, evt);
  }
}
