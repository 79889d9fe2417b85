/*
 * A single shared b_2 instance whose H hands every event to DashboardForm.access$8000; getInstance
 * always returns it.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class NoOpListener implements b_2 {
    private static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void H(a_2 ev) {
        DashboardForm.access$8000(ev);
    }
}
