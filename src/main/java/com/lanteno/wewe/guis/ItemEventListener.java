package com.lanteno.wewe.guis;

import app.profile.Comment;
import d.b.t.i;
import d.b.t.k;
import d.b.x.f;

/**
 * Forwards each event to PubCommentPanel.updateCommentLikeCount, with the list and comment captured at
 * creation.
 */
final class ItemEventListener implements k {
  private final f list;
  private final Comment comment;

  private ItemEventListener(f list, Comment comment) {
    this.list = list;
    this.comment = comment;
  }

  public static k create(f list, Comment comment) {
    return new ItemEventListener(list, comment);
  }

  @Override
  public void a(i event) {
    PubCommentPanel.updateCommentLikeCount(list, comment, event);
  }
}
