package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

/**
 * Holds one ProductCategory and hands it, with each event, to
 * LotsArchiveScreen.access$2800.
 */
final class FirstChoiceListener implements d.b.x.k1.b_2 {

  private final ProductCategory source;
  private FirstChoiceListener(ProductCategory source) {
    this.source = source;
  }
  
  public static d.b.x.k1.b_2 create(ProductCategory source) {
    return new FirstChoiceListener(source);
  }

  @Override
  public void H(d.b.x.k1.a_2 evt) {
    LotsArchiveScreen.access$2800(source, evt);
  }
}
