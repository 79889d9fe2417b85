/*
 * Keeps a PollListScreen, a Publication and two containers from creation and, on each click,
 * passes all four with the event to PollListScreen.access$3300.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class CommentClickHandler implements d.b.x.k1.b_2 {
  private final PollListScreen owner;
  private final Publication comment;
  private final d.b.x.q row;
  private final d.b.x.q panel;

  private CommentClickHandler( PollListScreen owner, Publication comment, d.b.x.q row, d.b.x.q panel ) {
    this.owner = owner;
    this.comment = comment;
    this.row = row;
    this.panel = panel;
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static d.b.x.k1.b_2 create( PollListScreen owner, Publication comment, d.b.x.q row, d.b.x.q panel ) {
    return new CommentClickHandler( owner, comment, row, panel );
  }

  @Override
  public void H( d.b.x.k1.a_2 event ) {
    PollListScreen.access$3300( owner, comment, row, panel, event );
  }
}
