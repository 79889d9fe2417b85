/*
 * Each action event passed to H goes, with the Caisse bound by create, to
 * NearbyStoresForm.handleCaisseAction; instances come only from create.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class EntryActionListener3 implements b_2 {

  private final Caisse source;

  private EntryActionListener3(Caisse source) {
    this.source = source;
  }

  public static b_2 create(Caisse source) {
    return new EntryActionListener3(source);
  }

  @Override
  public void H(a_2 evt) {
    NearbyStoresForm.handleCaisseAction(source, evt);
  }
}
