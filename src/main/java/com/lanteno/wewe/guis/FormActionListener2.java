package com.lanteno.wewe.guis;

/**
 * Binds the nine profile inputs captured at creation so ProfileScreen.saveProfile receives them
 * with every event. Keep the order the same in create, the constructor and the call. Several
 * inputs share a type, so a swap would still compile.
 */
final class FormActionListener2 implements d.b.x.k1.b_2 {
   private final ProfileScreen owner;
   private final d.b.x.r1.k picker1;
   private final d.b.x.c1 field1;
   private final d.b.x.c1 field2;
   private final d.b.x.r1.k picker2;
   private final d.b.x.c1 field3;
   private final d.b.x.c1 field4;
   private final d.b.x.r1.k picker3;
   private final d.b.x.c1 field5;
   private FormActionListener2(ProfileScreen owner, d.b.x.r1.k picker1, d.b.x.c1 field1, d.b.x.c1 field2, d.b.x.r1.k picker2, d.b.x.c1 field3, d.b.x.c1 field4, d.b.x.r1.k picker3, d.b.x.c1 field5) {
      this.owner = owner;
      this.picker1 = picker1;
      this.field1 = field1;
      this.field2 = field2;
      this.picker2 = picker2;
      this.field3 = field3;
      this.field4 = field4;
      this.picker3 = picker3;
      this.field5 = field5;
   }

   public static d.b.x.k1.b_2 create(ProfileScreen owner, d.b.x.r1.k picker1, d.b.x.c1 field1, d.b.x.c1 field2, d.b.x.r1.k picker2, d.b.x.c1 field3, d.b.x.c1 field4, d.b.x.r1.k picker3, d.b.x.c1 field5) {
      return new FormActionListener2(owner, picker1, field1, field2, picker2, field3, field4, picker3, field5);
   }

   @Override
   public void H(final d.b.x.k1.a_2 evt) {
      ProfileScreen.saveProfile(this.owner, this.picker1, this.field1, this.field2, this.picker2, this.field3, this.field4, this.picker3, this.field5, evt);
   }
}
