/*
 * Implements d.b.t.k by handing the d.b.x.f and Publication fixed at create, with the info from
 * each a call, to ScanScreenActions.handleEvent.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class ScanEventForwarder implements d.b.t.k {
    private final d.b.x.f field;
    private final Publication item;

    private ScanEventForwarder(d.b.x.f field, Publication item) {
        this.field = field;
        this.item = item;
    }

    public static d.b.t.k create(d.b.x.f field, Publication item) {
        return new ScanEventForwarder(field, item);
    }

    @Override
    public void a(d.b.t.i info) {
        ScanScreenActions.handleEvent(field, item, info);
    }
}
