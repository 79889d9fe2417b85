/*
 * Keeps an h0 title label and a Publication from create and forwards each a(event) to
 * PollListScreen.access$3900, a different method from the one BannerEventBinder calls, though with
 * the same argument types.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class TitleBarListener implements k {

  private final h0 titleLabel;
  private final Publication context;

  private TitleBarListener(final h0 titleLabel, final Publication context) {
    this.titleLabel = titleLabel;
    this.context = context;
  }

  public static k create(final h0 titleLabel, final Publication context) {
    return new TitleBarListener(titleLabel, context);
  }

  @Override
  public void a(final i event) {
    PollListScreen.access$3900(titleLabel, context, event);
  }

}
