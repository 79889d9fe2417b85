package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.q;
import d.b.x.y0;

/**
 * Captures owner, model, panel and callback once. Each a(i) call passes all four, then the event,
 * to ProductionSiteListScreen.access$3200 in that order.
 */
final class ProductionSiteStateBridge implements k {
    private final ProductionSiteListScreen owner;
    private final app.profile.Cover model;
    private final q panel;
    private final y0 callback;

    private ProductionSiteStateBridge(ProductionSiteListScreen owner, app.profile.Cover model, q panel, y0 callback) {
        this.owner = owner;
        this.model = model;
        this.panel = panel;
        this.callback = callback;
    }

    public static k create(ProductionSiteListScreen owner, app.profile.Cover model, q panel, y0 callback) {
        return new ProductionSiteStateBridge(owner, model, panel, callback);
    }

    @Override
    public void a(i event) {
        ProductionSiteListScreen.access$3200(owner, model, panel, callback, event);
    }
}
