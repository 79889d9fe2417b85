/*
 * Captures a field and a Publication, and passes each event to PostPanel.access$3700 with both,
 * field first and the event last; it holds no other state.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class FieldBinder implements d.b.t.k {
   private final d.b.x.f field;
   private final Publication binding;

   private FieldBinder(d.b.x.f field, Publication binding) {
      this.field = field;
      this.binding = binding;
   }

   public static d.b.t.k create(d.b.x.f field, Publication binding) {
      return new FieldBinder(field, binding);
   }

   @Override
   public void a(d.b.t.i event) {
      PostPanel.access$3700(this.field, this.binding, event);
   }
}
