package com.lanteno.wewe.guis;

/**
 * Listener holding a DashboardForm and an MainScreen. Every event goes to DashboardForm.access$4900
 * with both.
 */
final class DashboardEventRelay implements d.b.x.k1.b_2 {
    private final DashboardForm screen;
    private final MainScreen lotModel;

    private DashboardEventRelay(DashboardForm screen, MainScreen lotModel) {
        this.screen = screen;
        this.lotModel = lotModel;
    }

    public static d.b.x.k1.b_2 create(DashboardForm screen, MainScreen lotModel) {
        return new DashboardEventRelay(screen, lotModel);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        DashboardForm.access$4900(this.screen, this.lotModel, ev);
    }
}
