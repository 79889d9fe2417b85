/*
 * Holds an f input and a Publication given to create and passes them, with each event received
 * through a(event), to PublicationPanel2.access$3400; it keeps no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.f;

final class FormEventBinder implements k {

  private final f input;
  private final Publication context;

  private FormEventBinder(final f input,
      final Publication context) {
    this.input = input;
    this.context = context;
  }

  public static k create(final f input,
      final Publication context) {
    return new FormEventBinder(input, context);
  }

  @Override
  public void a(final i event) {
    PublicationPanel2.access$3400(input, context, event);
  }

}
