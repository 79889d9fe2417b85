/*
 * Passes every event straight to WelcomeForm.access$2300; it holds no state, so create always
 * returns the one shared instance.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class SingletonActionListener2 implements b_2 {
  private static final SingletonActionListener2 INSTANCE = new SingletonActionListener2();

  private SingletonActionListener2() {
  }

  public static b_2 create() {
    return INSTANCE;
  }

  @Override
  public void H(a_2 event) {
    WelcomeForm.access$2300(event);
  }
}
