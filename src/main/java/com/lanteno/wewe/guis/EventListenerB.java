package com.lanteno.wewe.guis;

import app.profile.RatingRecord;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

/**
 * Forwards each event to ReviewsPanel2.onCommentChanged with the view and rating captured at
 * creation.
 */
final class EventListenerB implements k {
  private final a1 view;
  private final RatingRecord rating;

  private EventListenerB(a1 view, RatingRecord rating) {
    this.view = view;
    this.rating = rating;
  }

  public static k create(a1 view, RatingRecord rating) {
    return new EventListenerB(view, rating);
  }

  @Override
  public void a(i event) {
    ReviewsPanel2.onCommentChanged(view, rating, event);
  }
}
