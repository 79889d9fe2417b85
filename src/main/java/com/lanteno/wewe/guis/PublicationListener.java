/*
 * Keeps the Publication given to create and, on each H call, passes it with the event to
 * DashboardForm.access$7200; no form instance is captured.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PublicationListener implements d.b.x.k1.b_2
{
   private final Publication publication;

   private PublicationListener(Publication publication) {
      this.publication = publication;
   }

   public static d.b.x.k1.b_2 create(Publication publication) {
      return new PublicationListener(publication);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      DashboardForm.access$7200(this.publication, evt);
   }
}
