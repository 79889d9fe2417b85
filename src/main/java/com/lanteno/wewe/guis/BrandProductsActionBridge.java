/*
 * Holds one ArtDraft fixed at creation and hands it, with each event passed to H, to
 * BrandProductsForm.handleEvent; every create call returns a new instance.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class BrandProductsActionBridge implements b_2 {
    private final app.profile.ArtDraft target;

    private BrandProductsActionBridge(app.profile.ArtDraft draft) {
        target = draft;
    }

    public static b_2 create(app.profile.ArtDraft draft) {
        return new BrandProductsActionBridge(draft);
    }

    @Override
    public void H(a_2 event) {
        BrandProductsForm.handleEvent(target, event);
    }
}
