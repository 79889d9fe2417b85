package com.lanteno.wewe.guis;

/**
 * Forwards each event to RegisterForm.access$2800 with the owner and user captured at creation.
 */
final class AcceptReplyListener implements d.b.t.k {
  private final RegisterForm owner;

  private final app.profile.User user;

  private AcceptReplyListener(RegisterForm owner, app.profile.User user) {
    this.owner = owner;
    this.user = user;
  }

  public static d.b.t.k create(RegisterForm owner,
      app.profile.User user) {
    return new AcceptReplyListener(owner, user);
  }

  @Override
  public void a(d.b.t.i evt) {
    RegisterForm.access$2800(owner, user, evt);
  }
}
