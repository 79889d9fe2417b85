/*
 * Binds an l owner and a ProductCategory at creation; each call to a passes both, then the event,
 * to DashboardForm.handleState. Every create returns a new instance.
 */
package com.lanteno.wewe.guis;

import d.b.f.l;
import d.b.t.i;
import d.b.t.k;

final class DashboardStateBridge implements k {
    private final l owner;
    private final app.profile.ProductCategory model;

    private DashboardStateBridge(l owner, app.profile.ProductCategory model) {
        this.owner = owner;
        this.model = model;
    }

    public static k create(l owner, app.profile.ProductCategory model) {
        return new DashboardStateBridge(owner, model);
    }

    @Override
    public void a(i event) {
        DashboardForm.handleState(owner, model, event);
    }
}
