/*
 * Keeps the d.b.x.h0 label and the ArtDraft given to create. Whenever a is called, it passes them
 * with the event to BrandProductsForm.access$3600.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final
class  HeaderLinkListener implements d.b.t.k {
    private final d.b.x.h0 field; private final ArtDraft entity;
    private HeaderLinkListener(d.b.x.h0 field, ArtDraft entity) { this.field = field; this.entity = entity; }
    public static d.b.t.k create(final d.b.x.h0 label, final ArtDraft artDraft) { return new HeaderLinkListener(label, artDraft); }
    @Override
    public void a(final d.b.t.i evt) { BrandProductsForm.access$3600(field, entity, evt); }
}
