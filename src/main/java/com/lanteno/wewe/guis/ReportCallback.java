package com.lanteno.wewe.guis;

/**
 * Lets an event callback reach PublicationView.access$4000 with the view and publication captured
 * at creation.
 */
final class ReportCallback implements d.b.t.k {
   private final d.b.f.m view;
   private final app.profile.Publication data;

   private ReportCallback(final d.b.f.m view, final app.profile.Publication data) {
      this.view = view;
      this.data = data;
   }

   public static d.b.t.k create(final d.b.f.m view, final app.profile.Publication data) {
      return new ReportCallback(view, data);
   }

   @Override
   public void a(final d.b.t.i event) {
      PublicationView.access$4000(this.view, this.data, event);
   }
}
