package com.lanteno.wewe.guis;

import app.profile.Publication;
import java.util.List;

/**
 * Captures four arguments for PublicationsForm.access$4300. The List is held by reference, so
 * changes the caller makes later are seen when an event arrives.
 */
final class ItemsBinder implements d.b.t.k {
   private final PublicationsForm owner;
   private final Publication binding;
   private final d.b.x.q field;
   private final List items;

   private ItemsBinder(PublicationsForm owner, Publication binding, d.b.x.q field, List items) {
      this.owner = owner;
      this.binding = binding;
      this.field = field;
      this.items = items;
   }

   public static d.b.t.k create(PublicationsForm owner, Publication binding, d.b.x.q field, List items) {
      return new ItemsBinder(owner, binding, field, items);
   }

   @Override
   public void a(d.b.t.i event) {
      PublicationsForm.access$4300(this.owner, this.binding, this.field, this.items, event);
   }
}
