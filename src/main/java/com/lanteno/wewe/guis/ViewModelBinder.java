/*
 * Captures a d.b.f.l view and a ProductCategory. Each event goes to BrandListScreen.access$2300
 * with both, view first and the event last.
 */
package com.lanteno.wewe.guis;

import app.profile.ProductCategory;

final class ViewModelBinder implements d.b.t.k {
   private final d.b.f.l view;
   private final ProductCategory model;

   private ViewModelBinder(d.b.f.l view, ProductCategory model) {
      this.view = view;
      this.model = model;
   }

   public static d.b.t.k create(d.b.f.l view, ProductCategory model) {
      return new ViewModelBinder(view, model);
   }

   @Override
   public void a(d.b.t.i event) {
      BrandListScreen.access$2300(this.view, this.model, event);
   }
}
