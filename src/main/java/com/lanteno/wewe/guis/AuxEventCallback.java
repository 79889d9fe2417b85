package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Same shape as ListenerCallback, but each event goes to LotListPanel.access$3000 with
 * field and choice.
 */
final class AuxEventCallback implements d.b.t.k {

  private final d.b.x.a1 field;
  private final CouponItem choice;
  private AuxEventCallback(d.b.x.a1 field,
      CouponItem choice) {
    this.field = field;
    this.choice = choice;
  }
  
  public static d.b.t.k create(d.b.x.a1 field,
      CouponItem choice) {
    return new AuxEventCallback(field, choice);
  }

  @Override
  public void a(d.b.t.i evt) {
    LotListPanel.access$3000(field, choice, evt);
  }
}
