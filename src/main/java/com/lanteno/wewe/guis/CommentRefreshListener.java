package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Forwards each action event to ReviewsPanel2.onSearchAction with the panel given to create.
 * Instances come only from create.
 */
final class CommentRefreshListener implements b_2 {

  private final ReviewsPanel2 reviewsPanel;

  private CommentRefreshListener(ReviewsPanel2 reviewsPanel) {
    this.reviewsPanel = reviewsPanel;
  }

  public static b_2 create(ReviewsPanel2 reviewsPanel) {
    return new CommentRefreshListener(reviewsPanel);
  }

  @Override
  public void H(a_2 evt) {
    ReviewsPanel2.onSearchAction(reviewsPanel, evt);
  }
}
