/*
 * Captures a BrandProductsForm and a ProductCategory via create, then forwards every H(event)
 * action of the b_2 interface, with both values, to BrandProductsForm.access$4000; the private
 * constructor leaves create as the only entry.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class ChoiceActionBinder implements b_2 {

  private final BrandProductsForm owner;
  private final ProductCategory source;

  private ChoiceActionBinder(final BrandProductsForm owner,
      final ProductCategory source) {
    this.owner = owner;
    this.source = source;
  }

  public static b_2 create(final BrandProductsForm owner,
      final ProductCategory source) {
    return new ChoiceActionBinder(owner, source);
  }

  @Override
  public void H(final a_2 event) {
    BrandProductsForm.access$4000(owner, source, event);
  }

}
