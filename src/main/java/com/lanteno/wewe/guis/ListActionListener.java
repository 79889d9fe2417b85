/*
 * Built only through the static create, since the constructor is private, each instance keeps its
 * four values final, so every event reaches CashRegisterView.access$3100 with the same view,
 * register and lists, followed by the event itself.
 */
package com.lanteno.wewe.guis;

/**
 * Carries the cash register and both lists into CashRegisterView.access$3100, because the
 * listener interface passes only the event.
 */
final class ListActionListener implements d.b.x.k1.b_2 {
   private final CashRegisterView owner;
   private final app.profile.CashRegister source;
   private final d.b.x.q leftList;
   private final d.b.x.q rightList;
   private ListActionListener(CashRegisterView owner, app.profile.CashRegister source, d.b.x.q leftList, d.b.x.q rightList) {
      this.owner = owner;
      this.source = source;
      this.leftList = leftList;
      this.rightList = rightList;
   }

   public static d.b.x.k1.b_2 create(CashRegisterView owner1, app.profile.CashRegister source, d.b.x.q leftList, d.b.x.q rightList) {
      return new ListActionListener(owner1, source, leftList, rightList);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      CashRegisterView.access$3100(this.owner, this.source, this.leftList, this.rightList, evt);
   }
}
