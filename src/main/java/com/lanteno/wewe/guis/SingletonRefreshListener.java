/*
 * Hands out one shared, stateless instance from create and passes each event to
 * MainScreen.handleRefresh after casting it to r.
 */
package com.lanteno.wewe.guis;

import d.b.m.r;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class SingletonRefreshListener implements b_2 {
  private static final SingletonRefreshListener INSTANCE = new SingletonRefreshListener();

  private SingletonRefreshListener() {
  }

  public static b_2 create() {
    return INSTANCE;
  }

  @Override
  public void H(a_2 event) {
    // The cast throws ClassCastException for any event that is not an r.
    MainScreen.handleRefresh((r) event);
  }
}
