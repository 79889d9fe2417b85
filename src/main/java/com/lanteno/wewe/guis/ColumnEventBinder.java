/*
 * Binds a CategoryPage, an ArtDraft and two q panels at creation and relays each a(event) to
 * CategoryPage.access$3100 in the order owner, draft, firstPanel, secondPanel, event; since both
 * panels share type q, swapping them in create would still compile but reach the wrong slot.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import d.b.t.i;
import d.b.t.k;
import d.b.x.q;

final class ColumnEventBinder implements k {

  private final CategoryPage owner;
  private final ArtDraft draft;
  private final q firstPanel;
  private final q secondPanel;

  private ColumnEventBinder(final CategoryPage owner,
      final ArtDraft draft, final q firstPanel, final q secondPanel) {
    this.owner = owner;
    this.draft = draft;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
  }

  public static k create(final CategoryPage owner,
      final ArtDraft draft, final q firstPanel, final q secondPanel) {
    return new ColumnEventBinder(owner, draft, firstPanel, secondPanel);
  }

  @Override
  public void a(final i event) {
    CategoryPage.access$3100(owner, draft, firstPanel, secondPanel,
        event);
  }

}
