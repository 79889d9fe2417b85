/*
 * Adapts an e_2 callback to NearbyStoresForm.handleIntPairEvent, passing each from and to pair
 * along with the form fixed at creation.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.e_2;

final class IntPairListener2 implements e_2 {
  private final NearbyStoresForm form;

  private IntPairListener2(NearbyStoresForm form) {
    this.form = form;
  }

  public static e_2 create(NearbyStoresForm form) {
    return new IntPairListener2(form);
  }

  @Override
  public void a(int from, int to) {
    NearbyStoresForm.handleIntPairEvent(form, from, to);
  }
}
