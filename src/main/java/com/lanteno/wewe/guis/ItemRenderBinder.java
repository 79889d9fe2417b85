/*
 * Fixes a q container, a b0 item and an int index when created, and on each b(component, value)
 * call of the n0 interface passes all five values to CampaignPanel.access$3700, so the callee sees
 * the index given to create, not one read at call time.
 */
package com.lanteno.wewe.guis;

import d.b.x.b0;
import d.b.x.n0;
import d.b.x.q;
import d.b.x.z;
import d.b.x.l1.i;

final class ItemRenderBinder implements n0 {

  private final q container;
  private final b0 item;
  private final int index;

  private ItemRenderBinder(final q container,
      final b0 item, final int index) {
    this.container = container;
    this.item = item;
    this.index = index;
  }

  public static n0 create(final q container,
      final b0 item, final int index) {
    return new ItemRenderBinder(container, item, index);
  }

  @Override
  public void b(final z component, final i value) {
    CampaignPanel.access$3700(container, item, index, component,
        value);
  }

}
