/*
 * Keeps a label and a user from creation and hands them, with each event, to
 * StoreProfileForm.applyUserText; create is the only way to build one.
 */
package com.lanteno.wewe.guis;

final class ActionTextListener implements d.b.t.k {
  private final d.b.x.f label;

  private final app.profile.User user;

  private ActionTextListener(d.b.x.f label, app.profile.User user) {
    this.label = label;
    this.user = user;
  }

  public static d.b.t.k create(d.b.x.f label,
      app.profile.User user) {
    return new ActionTextListener(label, user);
  }

  @Override
  public void a(d.b.t.i evt) {
    StoreProfileForm.applyUserText(label, user, evt);
  }
}
