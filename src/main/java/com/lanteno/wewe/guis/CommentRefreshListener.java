package com.lanteno.wewe.guis;

import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

/**
 * Forwards each action event to ReviewsPanel2.refreshComments with the panel given to create.
 * Instances come only from create.
 */
final class CommentRefreshListener implements ActionListener {

  private final ReviewsPanel2 reviewsPanel;

  private CommentRefreshListener(ReviewsPanel2 reviewsPanel) {
    this.reviewsPanel = reviewsPanel;
  }

  public static ActionListener create(ReviewsPanel2 reviewsPanel) {
    return new CommentRefreshListener(reviewsPanel);
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    ReviewsPanel2.refreshComments(reviewsPanel, evt);
  }
}
