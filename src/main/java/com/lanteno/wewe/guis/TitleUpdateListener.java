/*
 * Keeps a title and an ArtDraft from creation and, whenever an event arrives, passes both with the
 * event to CategoryPage.updateTitle.
 */
package com.lanteno.wewe.guis;

final class TitleUpdateListener implements d.b.t.k {
  private final d.b.x.h0 title;

  private final app.profile.ArtDraft data;

  private TitleUpdateListener(d.b.x.h0 title,
      app.profile.ArtDraft data) {
    this.title = title;
    this.data = data;
  }

  public static d.b.t.k create(d.b.x.h0 title,
      app.profile.ArtDraft data) {
    return new TitleUpdateListener(title, data);
  }

  @Override
  public void a(d.b.t.i evt) {
    CategoryPage.updateTitle(title, data, evt);
  }
}
