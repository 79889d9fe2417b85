/*
 * Ties a d.b.x.h0 label to a Dilemma, both final, and passes each event with the two to
 * ItemScreenActions.handleLabelEvent; the private constructor leaves create as the only way in.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class TitleEventCallback implements d.b.t.k {

  private final d.b.x.h0 label;
  private final Dilemma user;
  private TitleEventCallback(d.b.x.h0 label,
      Dilemma user) {
    this.label = label;
    this.user = user;
  }
  
  public static d.b.t.k create(d.b.x.h0 label,
      Dilemma user) {
    return new TitleEventCallback(label, user);
  }

  @Override
  public void a(d.b.t.i evt) {
    ItemScreenActions.handleLabelEvent(label, user, evt);
  }
}
