package com.lanteno.wewe.guis;

import d.b.x.y;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Relays every action to ImageEditorForm.onDone, passing the editor and the y panel given to
 * create.
 */
final class PageActionBinder implements b_2 {

  private final ImageEditorForm owner;
  private final y panel;

  private PageActionBinder(final ImageEditorForm owner, final y panel) {
    this.owner = owner;
    this.panel = panel;
  }

  public static b_2 create(final ImageEditorForm owner,
      final y panel) {
    return new PageActionBinder(owner, panel);
  }

  @Override
  public void H(final a_2 event) {
    ImageEditorForm.onDone(owner, panel, event);
  }

}
