/*
 * Adapts an event callback to ProductionSiteListScreen. It captures an address text area and a
 * Cover through create, and forwards each event given to a(), together with both values, to
 * ProductionSiteListScreen.access$3000.
 */
package com.lanteno.wewe.guis;

import app.profile.Cover;

final class ResponseCallback2 implements d.b.t.k {
    private final d.b.x.a1 addressArea;
    private final Cover model;

    private ResponseCallback2(final d.b.x.a1 area, final Cover cover) {
        this.addressArea = area;
        this.model = cover;
    }

    public static d.b.t.k create(final d.b.x.a1 area, final Cover cover) {
        return new ResponseCallback2(area, cover);
    }

    @Override
    public void a(final d.b.t.i event) {
        ProductionSiteListScreen.access$3000(this.addressArea, this.model, event);
    }
}
