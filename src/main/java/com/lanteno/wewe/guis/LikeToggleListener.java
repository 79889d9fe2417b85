/*
 * Holds a view and a Publication fixed at creation and, on each event, passes them with the event
 * to ScanScreenActions.toggleLike.
 */
package com.lanteno.wewe.guis;

final class LikeToggleListener implements d.b.t.k {
  private final d.b.f.k view;

  private final app.profile.Publication post;

  private LikeToggleListener(d.b.f.k view, app.profile.Publication post) {
    this.view = view;
    this.post = post;
  }

  public static d.b.t.k create(d.b.f.k view,
      app.profile.Publication post) {
    return new LikeToggleListener(view, post);
  }

  @Override
  public void a(d.b.t.i evt) {
    ScanScreenActions.toggleLike(view, post, evt);
  }
}
