/*
 * Captures a p owner and a Publication in create and, on each a(event) call of the k interface,
 * forwards the pair and the event to PublicationPanel.access$3600.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.f.p;
import d.b.t.i;
import d.b.t.k;

final class PageEventBinder implements k {

  private final p owner;
  private final Publication context;

  private PageEventBinder(final p owner,
      final Publication context) {
    this.owner = owner;
    this.context = context;
  }

  public static k create(final p owner,
      final Publication context) {
    return new PageEventBinder(owner, context);
  }

  @Override
  public void a(final i event) {
    PublicationPanel.access$3600(owner, context, event);
  }

}
