/*
 * Holds a d.b.x.f button and a Comment fixed at creation. Every a call passes them and the event,
 * unchanged, to PublicationPanel.access$2300.
 */
package com.lanteno.wewe.guis;

import app.profile.Comment;

final
class  FormActionListener6 implements d.b.t.k {
    private final d.b.x.f field; private final Comment entity;
    private FormActionListener6(d.b.x.f field, Comment entity) { this.field = field; this.entity = entity; }
    public static d.b.t.k create(final d.b.x.f button, final Comment comment) { return new FormActionListener6(button, comment); }
    @Override
    public void a(final d.b.t.i evt) { PublicationPanel.access$2300(field, entity, evt); }
}
