package com.lanteno.wewe.guis;

import app.profile.Issuer;

/**
 * Action callback holding an EmitterListScreen, an Issuer, a view and an area. All four are fixed
 * by create.
 */
final class EmitterListActionBinding implements d.b.t.k {
    private final EmitterListScreen screen;
    private final Issuer model;
    private final d.b.x.q view;
    private final d.b.x.y0 area;

    private EmitterListActionBinding(EmitterListScreen screen, Issuer model, d.b.x.q view, d.b.x.y0 area) {
        this.screen = screen;
        this.model = model;
        this.view = view;
        this.area = area;
    }

    public static d.b.t.k create(EmitterListScreen screen, Issuer model, d.b.x.q view, d.b.x.y0 area) {
        return new EmitterListActionBinding(screen, model, view, area);
    }

    @Override
    public void a(d.b.t.i i) {
        // Arguments keep the constructor order, and the action comes last.
        EmitterListScreen.access$3300(this.screen, this.model, this.view, this.area, i);
    }
}
