/*
 * Change listener that hands each event, with the view and Dilemma fixed when create built it, to
 * QrPubForm.access$2800; it holds no other state and does nothing else.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

final class BadgeUpdateListener implements d.b.t.k {
    private final d.b.x.a1 view;
    private final Dilemma entity;

    private BadgeUpdateListener(d.b.x.a1 view, Dilemma entity) {
        this.view = view;
        this.entity = entity;
    }

    public static d.b.t.k create(d.b.x.a1 view, Dilemma entity) {
        return new BadgeUpdateListener(view, entity);
    }

    @Override
    public void a(d.b.t.i event) {
        QrPubForm.access$2800(view, entity, event);
    }
}
