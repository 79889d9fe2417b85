/*
 * Captures a header and a Publication. Each event goes to ScanScreenActions.access$2900 with both,
 * header first and the event last, and nothing else is held or changed.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class HeaderLabelBinder implements d.b.t.k {
   private final d.b.x.h0 header;
   private final Publication binding;

   private HeaderLabelBinder(d.b.x.h0 header, Publication binding) {
      this.header = header;
      this.binding = binding;
   }

   public static d.b.t.k create(d.b.x.h0 header, Publication binding) {
      return new HeaderLabelBinder(header, binding);
   }

   @Override
   public void a(d.b.t.i event) {
      ScanScreenActions.access$2900(this.header, this.binding, event);
   }
}
