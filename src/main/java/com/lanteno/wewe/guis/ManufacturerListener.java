/*
 * Keeps the Manufacturer given to create and, on each H call, passes it with the event to
 * VoucherPage.access$2800; no other state is held.
 */
package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

final class ManufacturerListener implements d.b.x.k1.b_2
{
   private final Manufacturer manufacturer;

   private ManufacturerListener(Manufacturer manufacturer) {
      this.manufacturer = manufacturer;
   }

   public static d.b.x.k1.b_2 create(Manufacturer manufacturer) {
      return new ManufacturerListener(manufacturer);
   }

   @Override
   public void H(d.b.x.k1.a_2 evt) {
      VoucherPage.access$2800(this.manufacturer, evt);
   }
}
