/*
 * Holds one ArtDraft; create wraps it, and each H call forwards that draft and the event to
 * BrandProductsForm.access$2900.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class EntryClickListener implements b_2 {
    private final ArtDraft draft;

    private EntryClickListener(ArtDraft draft) {
        this.draft = draft;
    }

    public static b_2 create(ArtDraft draft) {
        return new EntryClickListener(draft);
    }

    @Override
    public void H(a_2 event) {
        BrandProductsForm.access$2900(draft, event);
    }
}
