/*
 * Forwards a single action event to ProductFormPanel: create captures a panel, an ArtDraft, a
 * field and a string in final fields, and H passes all four, with the event, to
 * ProductFormPanel.access$3000, so each listener stays tied to the values it was created with.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class FieldActionListener implements d.b.x.k1.b_2 {
    private final ProductFormPanel parent;
    private final ArtDraft session;
    private final d.b.x.c1 field;
    private final String value;

    private FieldActionListener(ProductFormPanel parent, ArtDraft session, d.b.x.c1 field, String value) {
        this.parent = parent;
        this.session = session;
        this.field = field;
        this.value = value;
    }

    public static d.b.x.k1.b_2 create(ProductFormPanel parent, ArtDraft session, d.b.x.c1 field, String value) {
        return new FieldActionListener(parent, session, field, value);
    }

    @Override
    public void H(d.b.x.k1.a_2 actionEvent) {
        ProductFormPanel.access$3000(this.parent, this.session, this.field, this.value, actionEvent);
    }
}
