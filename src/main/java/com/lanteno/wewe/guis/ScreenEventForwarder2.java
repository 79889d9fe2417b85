/*
 * Despite their names, event holds a d.b.x.f and listener a Publication; each a call passes both,
 * in that order, with its info to DashboardForm.handlePublication.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class ScreenEventForwarder2 implements d.b.t.k {
    private final d.b.x.f event;
    private final Publication listener;

    private ScreenEventForwarder2(d.b.x.f event, Publication listener) {
        this.event = event;
        this.listener = listener;
    }

    public static d.b.t.k create(d.b.x.f event, Publication listener) {
        return new ScreenEventForwarder2(event, listener);
    }

    @Override
    public void a(d.b.t.i info) {
        DashboardForm.handlePublication(event, listener, info);
    }
}
