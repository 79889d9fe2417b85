/*
 * Forwards each i event to ReviewsPanel.handleItemEvent together with the a1 view and RatingRecord
 * fixed at creation, so one handler stays tied to exactly one rating.
 */
package com.lanteno.wewe.guis;

import app.profile.RatingRecord;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

final class ItemEventHandler implements k {
  private final a1 view;
  private final RatingRecord rating;

  private ItemEventHandler(a1 view, RatingRecord rating) {
    this.view = view;
    this.rating = rating;
  }

  public static k create(a1 view, RatingRecord rating) {
    return new ItemEventHandler(view, rating);
  }

  @Override
  public void a(i event) {
    ReviewsPanel.handleItemEvent(view, rating, event);
  }
}
