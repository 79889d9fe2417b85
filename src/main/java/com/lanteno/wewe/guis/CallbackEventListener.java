package com.lanteno.wewe.guis;

import app.profile.Comment;
import d.b.t.i;

/**
 * Forwards each event to PublicationPanel.access$3000, with the target and comment fixed
 * at creation.
 */
final class CallbackEventListener implements d.b.t.k {
  private final d.b.f.k target;
  private final Comment comment;

  private CallbackEventListener(d.b.f.k target, Comment comment) {
    this.target = target;
    this.comment = comment;
  }

  public static d.b.t.k create(d.b.f.k target, Comment comment) {
    return new CallbackEventListener(target, comment);
  }

  @Override
  public void a(i event) {
    PublicationPanel.access$3000(target, comment, event);
  }
}
