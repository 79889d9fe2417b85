package com.lanteno.wewe.guis;

/**
 * Captures a PollListScreen and hands every event to its access$4200.
 */
final class ActionRelay implements d.b.x.k1.b_2 {
   private final PollListScreen owner;

   private ActionRelay(PollListScreen owner) {
      this.owner = owner;
   }

   public static d.b.x.k1.b_2 create(PollListScreen owner) {
      return new ActionRelay(owner);
   }

   @Override
   public void H(d.b.x.k1.a_2 event) {
      PollListScreen.access$4200(this.owner, event);
   }
}
