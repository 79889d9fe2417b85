package com.lanteno.wewe.guis;

import app.profile.CouponItem;
import app.profile.StoreQrCode;

/**
 * Passes the click to LotsForm.access$3500, although the owner it captures is a CouponItem,
 * not a screen.
 */
final class SelectionClickHandler implements d.b.x.k1.b_2 {
  private final CouponItem owner;
  private final StoreQrCode item;

  private SelectionClickHandler( CouponItem owner, StoreQrCode item ) {
    this.owner = owner;
    this.item = item;
  }

  public static d.b.x.k1.b_2 create( CouponItem owner, StoreQrCode item ) {
    return new SelectionClickHandler( owner, item );
  }

  @Override
  public void H( d.b.x.k1.a_2 event ) {
    LotsForm.access$3500( owner, item, event );
  }
}
