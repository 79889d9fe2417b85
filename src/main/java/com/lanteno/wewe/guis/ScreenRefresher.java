/*
 * Keeps the DashboardForm it was made for and hands it, with each event received through a, to
 * DashboardForm.refresh.
 */
package com.lanteno.wewe.guis;

final class ScreenRefresher implements d.b.t.k {
    private final DashboardForm owner;

    private ScreenRefresher(DashboardForm owner) {
        this.owner = owner;
    }

    public static d.b.t.k create(DashboardForm owner) {
        return new ScreenRefresher(owner);
    }

    @Override
    public void a(d.b.t.i event) {
        DashboardForm.refresh(this.owner, event);
    }
}
