/*
 * Binds a DashboardForm and a MainScreen through create and the private constructor; each H call
 * hands both, plus the event, unchanged to DashboardForm.access$7800.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class CardClickListener implements b_2 {
    private final DashboardForm dashboard;
    private final MainScreen screen;

    private CardClickListener(DashboardForm dashboard, MainScreen screen) {
        this.dashboard = dashboard;
        this.screen = screen;
    }

    public static b_2 create(DashboardForm dashboard, MainScreen screen) {
        return new CardClickListener(dashboard, screen);
    }

    @Override
    public void H(a_2 event) {
        DashboardForm.access$7800(dashboard, screen, event);
    }
}
