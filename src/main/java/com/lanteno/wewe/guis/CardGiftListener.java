/*
 * Holds a DashboardForm and a MainScreen set by create; each H call passes both with its event to
 * DashboardForm.access$4500, with no logic of its own.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class CardGiftListener implements b_2 {
    private final DashboardForm dashboard;
    private final MainScreen screen;

    private CardGiftListener(DashboardForm dashboard, MainScreen screen) {
        this.dashboard = dashboard;
        this.screen = screen;
    }

    public static b_2 create(DashboardForm dashboard, MainScreen screen) {
        return new CardGiftListener(dashboard, screen);
    }

    @Override
    public void H(a_2 event) {
        DashboardForm.access$4500(dashboard, screen, event);
    }
}
