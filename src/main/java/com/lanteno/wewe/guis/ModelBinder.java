/*
 * Captures a d.b.x.a1 owner and a Dilemma. Each event goes to ConsumerScreenHelper.access$2900
 * with both, owner first and the event last.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class ModelBinder implements d.b.t.k {
   private final d.b.x.a1 owner;
   private final Dilemma model;

   private ModelBinder(d.b.x.a1 owner, Dilemma model) {
      this.owner = owner;
      this.model = model;
   }

   public static d.b.t.k create(d.b.x.a1 owner, Dilemma model) {
      return new ModelBinder(owner, model);
   }

   @Override
   public void a(d.b.t.i event) {
      ConsumerScreenHelper.access$2900(this.owner, this.model, event);
   }
}
