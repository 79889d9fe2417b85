package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Passes the panel and comment, in that order, with each event to PubCommentPanel.openCommentLikers.
 */
final class PubCommentListener implements d.b.x.k1.b_2
{
   private final PubCommentPanel panel;
   private final Comment comment;

   private PubCommentListener(PubCommentPanel panel, Comment comment) {
      this.panel = panel;
      this.comment = comment;
   }

   public static d.b.x.k1.b_2 create(PubCommentPanel panel, Comment comment) {
      return new PubCommentListener(panel, comment);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      PubCommentPanel.openCommentLikers(this.panel, this.comment, evt);
   }
}
