/*
 * Implements d.b.t.k: each a call passes the DashboardForm owner and the d.b.x.f picker captured
 * by create, then the d.b.t.i result, to DashboardForm.access$7700.
 */
package com.lanteno.wewe.guis;

final class DashboardActionCallback implements d.b.t.k
{
   private final DashboardForm owner;
   private final d.b.x.f picker;

   private DashboardActionCallback(DashboardForm owner, d.b.x.f picker) {
      this.owner = owner;
      this.picker = picker;
   }

   public static d.b.t.k create(DashboardForm owner, d.b.x.f picker) {
      return new DashboardActionCallback(owner, picker);
   }

   @Override
   public void a(d.b.t.i result) {
      DashboardForm.access$7700(this.owner, this.picker, result);
   }
}
