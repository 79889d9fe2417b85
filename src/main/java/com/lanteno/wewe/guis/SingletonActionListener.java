/*
 * A single stateless instance, created when the class loads and returned by get(), forwards only
 * the event to DashboardForm.access$5000.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class SingletonActionListener implements b_2 {
    private static final SingletonActionListener instance = new SingletonActionListener();

    private SingletonActionListener() {}

    public static b_2 get() {
        return SingletonActionListener.instance;
    }

    @Override
    public void H(a_2 evt) {
        DashboardForm.access$5000(evt);
    }
}
