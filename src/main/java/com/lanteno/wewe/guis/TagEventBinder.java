package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

/**
 * Forwards every event to ReviewForm.updateDilemmaTitle with the title label and dilemma given to create.
 * It holds nothing else.
 */
final class TagEventBinder implements k {

  private final h0 titleLabel;
  private final Dilemma context;

  private TagEventBinder(final h0 titleLabel,
      final Dilemma context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel,
      final Dilemma context) {
    return new TagEventBinder(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    ReviewForm.updateDilemmaTitle(titleLabel, context, event);
  }

}
