package com.lanteno.wewe.guis;

import d.b.x.k1.e_2;

/**
 * Forwards each from/to pair to ManufacturerScansForm.access$2800 with the target captured at
 * creation.
 */
final class IntPairHandler implements e_2 {
  private final ManufacturerScansForm target;

  private IntPairHandler(ManufacturerScansForm target) {
    this.target = target;
  }

  public static e_2 create(ManufacturerScansForm target) {
    return new IntPairHandler(target);
  }

  @Override
  public void a(int from, int to) {
    ManufacturerScansForm.access$2800(target, from, to);
  }
}
