/*
 * Forwards each action event to PostPanel.handleCommentAction with the panel and comment fixed at
 * creation; each create call makes a new listener tied to one comment.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class PageActionListener2 implements b_2 {
  private final PostPanel panel;
  private final Comment comment;

  private PageActionListener2(PostPanel panel, Comment comment) {
    this.panel = panel;
    this.comment = comment;
  }

  public static b_2 create(PostPanel panel, Comment comment) {
    return new PageActionListener2(panel, comment);
  }

  @Override
  public void H(a_2 event) {
    PostPanel.handleCommentAction(panel, comment, event);
  }
}
