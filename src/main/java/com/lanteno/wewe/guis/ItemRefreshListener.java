/*
 * Binds a NearbyStoresForm and a component so that each event passed to H is handed, together with
 * both, to NearbyStoresForm.access$3000. Instances come only from create.
 */
package com.lanteno.wewe.guis;

final class ItemRefreshListener implements d.b.x.k1.b_2 {

   private final NearbyStoresForm form;
   private final d.b.f.k component;

   private ItemRefreshListener(NearbyStoresForm form, d.b.f.k component) {
      this.form = form;
      this.component = component;
   }

   public static d.b.x.k1.b_2 create(NearbyStoresForm form, d.b.f.k component) {
      return new ItemRefreshListener(form, component);
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      NearbyStoresForm.access$3000(this.form, this.component, event);
   }
}
