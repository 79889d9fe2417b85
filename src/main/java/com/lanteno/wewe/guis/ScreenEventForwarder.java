/*
 * Implements d.b.t.k by passing the DashboardForm and d.b.x.f fixed at create, with the info from
 * each a call, to DashboardForm.handleEvent.
 */
package com.lanteno.wewe.guis;

final class ScreenEventForwarder implements d.b.t.k {
    private final DashboardForm screen;
    private final d.b.x.f event;

    private ScreenEventForwarder(DashboardForm screen, d.b.x.f event) {
        this.screen = screen;
        this.event = event;
    }

    public static d.b.t.k create(DashboardForm screen, d.b.x.f event) {
        return new ScreenEventForwarder(screen, event);
    }

    @Override
    public void a(d.b.t.i info) {
        DashboardForm.handleEvent(screen, event, info);
    }
}
