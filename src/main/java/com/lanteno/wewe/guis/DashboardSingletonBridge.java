/*
 * Shares one instance from create, since nothing is captured, and forwards each H event straight
 * to DashboardForm.handleEvent.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class DashboardSingletonBridge implements b_2 {
    private static final DashboardSingletonBridge instance = new DashboardSingletonBridge();

    private DashboardSingletonBridge() {}

    public static b_2 create() {
        return instance;
    }

    @Override
    public void H(a_2 event) {
        DashboardForm.handleEvent(event);
    }
}
