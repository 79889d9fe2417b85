package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

/**
 * Adapter that forwards change events to VoucherListScreen.refreshDescription with the view and
 * Manufacturer captured when it was created.
 */
final class ValueListener implements d.b.t.k {
    private final d.b.x.a1 view;
    private final Manufacturer model;

    private ValueListener(d.b.x.a1 view, Manufacturer model) {
        this.view = view;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.a1 view, Manufacturer model) {
        return new ValueListener(view, model);
    }

    @Override
    public void a(d.b.t.i event) {
        VoucherListScreen.refreshDescription(view, model, event);
    }
}
