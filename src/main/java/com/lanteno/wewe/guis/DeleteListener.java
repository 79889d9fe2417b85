package com.lanteno.wewe.guis;

import app.profile.Dilemma;

/**
 * Adapter that forwards change events to ReviewForm.updateDilemmaText with the view and Dilemma captured
 * at creation.
 */
final class DeleteListener implements d.b.t.k {
    private final d.b.x.a1 view;
    private final Dilemma entity;

    private DeleteListener(d.b.x.a1 view, Dilemma entity) {
        this.view = view;
        this.entity = entity;
    }

    public static d.b.t.k create(d.b.x.a1 view, Dilemma entity) {
        return new DeleteListener(view, entity);
    }

    @Override
    public void a(d.b.t.i event) {
        ReviewForm.updateDilemmaText(view, entity, event);
    }
}
