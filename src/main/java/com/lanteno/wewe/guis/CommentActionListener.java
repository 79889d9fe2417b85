package com.lanteno.wewe.guis;

import com.codename1.ui.events.ActionEvent;
import com.codename1.ui.events.ActionListener;

/**
 * Forwards each action event to ReviewsPanel.handleCommentAction along with the panel given to
 * create. Instances come only from create.
 */
final class CommentActionListener implements ActionListener {

  private final ReviewsPanel reviewsPanel;

  private CommentActionListener(ReviewsPanel reviewsPanel) {
    this.reviewsPanel = reviewsPanel;
  }

  public static ActionListener create(ReviewsPanel reviewsPanel) {
    return new CommentActionListener(reviewsPanel);
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    ReviewsPanel.handleCommentAction(reviewsPanel, evt);
  }
}
