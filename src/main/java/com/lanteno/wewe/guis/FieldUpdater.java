/*
 * On each call to a(), forwards the DashboardForm, its d.b.x.f field and the event to
 * DashboardForm.access$8200.
 */
package com.lanteno.wewe.guis;

/**
 * Used to update field content
 *
 */
final class FieldUpdater implements d.b.t.k {
    private final DashboardForm owner;
    private final d.b.x.f field;

    private FieldUpdater(DashboardForm owner, d.b.x.f field) {
        this.owner = owner;
        this.field = field;
    }

    /**
     * Sole factory, as the constructor is private.
     */
    public static d.b.t.k create(DashboardForm owner, d.b.x.f field) {
        return new FieldUpdater(owner, field);
    }

    @Override
    public void a(d.b.t.i evt) {
        DashboardForm.access$8200(owner, field, evt);
    }
}
