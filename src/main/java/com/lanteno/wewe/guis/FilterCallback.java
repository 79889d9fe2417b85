/*
 * Pairs a GameListPage with one d.b.x.f value so the event callback a can call
 * GameListPage.handleEvent with both; the pairing is fixed at creation.
 */
package com.lanteno.wewe.guis;

final class FilterCallback implements d.b.t.k {
   private final GameListPage owner;
   private final d.b.x.f filter;

   private FilterCallback(final GameListPage accountPage, final d.b.x.f filter) {
      this.owner = accountPage;
      this.filter = filter;
   }

   public static d.b.t.k create(final GameListPage accountPage, final d.b.x.f filter) {
      return new FilterCallback(accountPage, filter);
   }

   @Override
   public void a(final d.b.t.i event) {
      GameListPage.handleEvent(this.owner, this.filter, event);
   }
}
