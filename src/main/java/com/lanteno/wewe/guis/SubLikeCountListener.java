/*
 * Holds eight final values set through create and sends them, followed by the event, to
 * ReviewForm.onReviewButton each time an action event arrives. No value can change after creation,
 * so every event forwards the same objects.
 */
package com.lanteno.wewe.guis;

/**
 * Keeps seven values captured at creation and passes them, with the event, to
 * ReviewForm.onReviewButton.
 */
final class SubLikeCountListener implements d.b.x.k1.b_2 {
  private final ReviewForm owner;

  private final app.profile.RatingRecord post;

  private final app.profile.Dilemma data;

  private final d.b.x.a1 input;

  private final d.b.x.y panel;

  private final d.b.x.q list;

  private final app.profile.ProductCategory likeCounter;

  private final d.b.x.f label;

  private SubLikeCountListener(ReviewForm owner,
      app.profile.RatingRecord post, app.profile.Dilemma data, d.b.x.a1 input,
      d.b.x.y panel, d.b.x.q list, app.profile.ProductCategory likeCounter,
      d.b.x.f label) {
    this.owner = owner;
    this.post = post;
    this.data = data;
    this.input = input;
    this.panel = panel;
    this.list = list;
    this.likeCounter = likeCounter;
    this.label = label;
  }

  public static d.b.x.k1.b_2 create(
      ReviewForm owner, app.profile.RatingRecord post, app.profile.Dilemma data,
      d.b.x.a1 input, d.b.x.y panel, d.b.x.q list,
      app.profile.ProductCategory likeCounter, d.b.x.f label) {
    return new SubLikeCountListener(owner, post, data, input, panel, list, likeCounter, label);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    // The order here matches the constructor and create: owner, post, data, input, panel, list,
    // likeCounter, label; a change to one list must be mirrored in the others.
    ReviewForm.onReviewButton(owner, post, data, input, panel, list, likeCounter, label, evt);
  }
}
