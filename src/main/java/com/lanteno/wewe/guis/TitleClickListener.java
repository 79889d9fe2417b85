package com.lanteno.wewe.guis;

/**
 * Forwards each event to VoucherListScreen.refreshTitle with the title and group captured at
 * creation.
 */
final class TitleClickListener implements d.b.t.k {
  private final d.b.x.h0 title;

  private final app.profile.Manufacturer group;

  private TitleClickListener(d.b.x.h0 title, app.profile.Manufacturer group
      ) {
    this.title = title;
    this.group = group;
  }

  public static d.b.t.k create(d.b.x.h0 title,
      app.profile.Manufacturer group
      ) {
    return new TitleClickListener(title, group);
  }

  @Override
  public void a(d.b.t.i evt) {
    VoucherListScreen.refreshTitle(title, group, evt);
  }
}
