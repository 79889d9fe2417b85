/*
 * Keeps the DashboardForm given to create and forwards it, with each d.b.t.i event, to
 * DashboardForm.access$3500.
 */
package com.lanteno.wewe.guis;

final class TargetListener implements d.b.t.k {
    private final DashboardForm target;

    private TargetListener(DashboardForm target) {
        this.target = target;
    }

    public static d.b.t.k create(DashboardForm target) {
        return new TargetListener(target);
    }

    @Override
    public void a(d.b.t.i evt) {
        DashboardForm.access$3500(target, evt);
    }
}
