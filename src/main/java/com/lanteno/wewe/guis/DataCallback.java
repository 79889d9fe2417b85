/*
 * Captures a GameFormPage, a coupon item and two lists so that the callback method a, which
 * receives only the event, can hand all five values to the static GameFormPage.handleAction.
 */
package com.lanteno.wewe.guis;

final class DataCallback implements d.b.t.k {
   private final GameFormPage owner;
   private final app.profile.CouponItem data;
   private final d.b.x.q leftList;
   private final d.b.x.q rightList;
   private DataCallback(GameFormPage owner, app.profile.CouponItem data, d.b.x.q leftList, d.b.x.q rightList) {
      this.owner = owner;
      this.data = data;
      this.leftList = leftList;
      this.rightList = rightList;
   }

   public static d.b.t.k create(GameFormPage owner, app.profile.CouponItem data, d.b.x.q leftList, d.b.x.q rightList) {
      return new DataCallback(owner, data, leftList, rightList);
   }

   @Override
   public void a(final d.b.t.i event) {
      // The fields are final and set once, so every event reuses the same page, coupon and lists.
      GameFormPage.handleAction(this.owner, this.data, this.leftList, this.rightList, event);
   }
}
