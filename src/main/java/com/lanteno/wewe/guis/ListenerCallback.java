/*
 * Keeps one d.b.x.a1 and one CouponItem, both final, and passes them with every event to
 * GameFormPage.handleTextAreaEvent in that order; create is the only way in.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

final class ListenerCallback implements d.b.t.k {

  private final d.b.x.a1 field;
  private final CouponItem choice;
  private ListenerCallback(d.b.x.a1 field,
      CouponItem choice) {
    this.field = field;
    this.choice = choice;
  }
  
  public static d.b.t.k create(d.b.x.a1 field,
      CouponItem choice) {
    return new ListenerCallback(field, choice);
  }

  @Override
  public void a(d.b.t.i evt) {
    GameFormPage.handleTextAreaEvent(field, choice, evt);
  }
}
