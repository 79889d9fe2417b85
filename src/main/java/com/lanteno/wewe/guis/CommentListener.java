package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Forwards each event to PublicationPanel.access$2900 with the comment captured at creation.
 */
final class CommentListener implements d.b.x.k1.b_2
{
   private final Comment comment;

   private CommentListener(Comment comment) {
      this.comment = comment;
   }

   public static d.b.x.k1.b_2 create(Comment comment) {
      return new CommentListener(comment);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      PublicationPanel.access$2900(this.comment, evt);
   }
}
