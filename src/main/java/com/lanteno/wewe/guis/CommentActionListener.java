/*
 * Each action event passed to H goes, with the panel bound by create, to
 * ReviewsPanel.handleCommentAction; instances come only from create.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class CommentActionListener implements b_2 {

  private final ReviewsPanel reviewsPanel;

  private CommentActionListener(ReviewsPanel reviewsPanel) {
    this.reviewsPanel = reviewsPanel;
  }

  public static b_2 create(ReviewsPanel reviewsPanel) {
    return new CommentActionListener(reviewsPanel);
  }

  @Override
  public void H(a_2 evt) {
    ReviewsPanel.handleCommentAction(reviewsPanel, evt);
  }
}
