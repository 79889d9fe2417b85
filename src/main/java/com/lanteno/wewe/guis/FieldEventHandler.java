/*
 * Ties one d.b.x.f field and one Comment to the handler, and each call to a passes both,
 * unchanged, with the event to BackScreenActions.handleFieldEvent.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

final class FieldEventHandler implements d.b.t.k {
    private final d.b.x.f field;
    private final Comment entry;

    private FieldEventHandler(d.b.x.f field, Comment entry) {
        this.field = field;
        this.entry = entry;
    }

    public static d.b.t.k newFieldEventHandler(d.b.x.f field, Comment entry) {
        return new FieldEventHandler(field, entry);
    }

    @Override
    public void a(d.b.t.i event) {
        BackScreenActions.handleFieldEvent(field, entry, event);
    }
}
