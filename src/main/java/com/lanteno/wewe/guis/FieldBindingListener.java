/*
 * Forwards each event given to a, with the DashboardForm and widget it was created with, to
 * DashboardForm.lambda$null$34; create is the only entry point and both fields are final.
 */
package com.lanteno.wewe.guis;

final class FieldBindingListener implements d.b.t.k {
    private final DashboardForm owner;
    private final d.b.x.f field;

    private FieldBindingListener(DashboardForm owner, d.b.x.f field) {
        this.owner = owner;
        this.field = field;
    }

    public static d.b.t.k create(DashboardForm owner, d.b.x.f field) {
        return new FieldBindingListener(owner, field);
    }

    @Override
    public void a(d.b.t.i event) {
        DashboardForm.lambda$null$34(owner, field, event);
    }
}
