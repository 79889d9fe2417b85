/*
 * Captures a d.b.f.k field and a Comment through create. On each a call it forwards both, plus the
 * event, to PostView.access$2300.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

final
class  FormKeyActionListener implements d.b.t.k {
    private final d.b.f.k field; private final Comment entity;
    private FormKeyActionListener(d.b.f.k field, Comment entity) { this.field = field; this.entity = entity; }
    public static d.b.t.k create(final d.b.f.k field, final Comment comment) { return new FormKeyActionListener(field, comment); }
    @Override
    public void a(final d.b.t.i evt) { PostView.access$2300(field, entity, evt); }
}
