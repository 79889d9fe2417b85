/*
 * Captures a field and a Comment at creation and hands every event it receives to
 * PostPanel.access$2300 together with both.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

final class FieldSaveListener implements d.b.t.k {
    private final d.b.x.f field;
    private final Comment model;

    private FieldSaveListener(d.b.x.f field, Comment model) {
        this.field = field;
        this.model = model;
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static d.b.t.k create(d.b.x.f field, Comment model) {
        return new FieldSaveListener(field, model);
    }

    @Override
    public void a(d.b.t.i evt) {
        PostPanel.access$2300(field, model, evt);
    }
}
