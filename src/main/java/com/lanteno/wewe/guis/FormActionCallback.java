/*
 * Adapts a d.b.t.k callback to DashboardForm: each action that reaches a is passed to
 * DashboardForm.handleAction, together with the form and target captured at creation.
 */
package com.lanteno.wewe.guis;

final class FormActionCallback implements d.b.t.k {
    private final DashboardForm owner;
    private final d.b.x.f target;

    private FormActionCallback(DashboardForm owner, d.b.x.f target) {
        this.owner = owner;
        this.target = target;
    }

    public static d.b.t.k create(DashboardForm owner, d.b.x.f target) {
        return new FormActionCallback(owner, target);
    }

    @Override
    public void a(d.b.t.i action) {
        DashboardForm.handleAction(owner, target, action);
    }
}
