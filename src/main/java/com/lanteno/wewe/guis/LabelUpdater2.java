/*
 * On each call to a(), passes its d.b.x.h0 label, the ArtDraft it was built for and the event to
 * BrandProductsForm.access$3400.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

/**
 * Used to update label content
 *
 */
final class LabelUpdater2 implements d.b.t.k {
    private final d.b.x.h0 label;
    private final ArtDraft source;

    private LabelUpdater2(d.b.x.h0 label, ArtDraft source) {
        this.label = label;
        this.source = source;
    }

    /**
     * Only way to create one; label and draft are final once built.
     */
    public static d.b.t.k create(d.b.x.h0 label, ArtDraft source) {
        return new LabelUpdater2(label, source);
    }

    @Override
    public void a(d.b.t.i evt) {
        BrandProductsForm.access$3400(label, source, evt);
    }
}
