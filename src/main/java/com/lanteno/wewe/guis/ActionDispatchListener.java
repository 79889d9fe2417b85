package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

/**
 * Wraps one Manufacturer and forwards every event unchanged to
 * VoucherPage.access$2300 with it.
 */
final class ActionDispatchListener implements d.b.x.k1.b_2 {

  private final Manufacturer source;
  private ActionDispatchListener(Manufacturer source) {
    this.source = source;
  }
  
  public static d.b.x.k1.b_2 create(Manufacturer source) {
    return new ActionDispatchListener(source);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    VoucherPage.access$2300(source, evt);
  }
}
