package com.lanteno.wewe.guis;

import app.profile.Issuer;

/**
 * Captures a header and an Issuer. Each event is passed with both to
 * EmitterListScreen.access$2900, header first.
 */
final class HeaderDetailBinder implements d.b.t.k {
   private final d.b.x.h0 header;
   private final Issuer detailModel;

   private HeaderDetailBinder(d.b.x.h0 header, Issuer detailModel) {
      this.header = header;
      this.detailModel = detailModel;
   }

   public static d.b.t.k create(d.b.x.h0 header, Issuer detailModel) {
      return new HeaderDetailBinder(header, detailModel);
   }

   @Override
   public void a(d.b.t.i event) {
      EmitterListScreen.access$2900(this.header, this.detailModel, event);
   }
}
