/*
 * Stores a d.b.x.a1 and an ArtDraft and passes both, with each event received by a(), to
 * BrandProductsForm.refreshList.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ListRefreshListener implements d.b.t.k {

    private final d.b.x.a1 description;

    private final ArtDraft item;

    private ListRefreshListener(d.b.x.a1 description, ArtDraft item) {

       this.description = description;
       this.item = item;
    }

    /**
     * Returns a fresh instance each call; the constructor is private, so this is the only way in.
     */
    public static d.b.t.k create(d.b.x.a1 description, ArtDraft item) {

        return new ListRefreshListener(description, item);
    }

   @Override
    public void a(d.b.t.i evt) {
        BrandProductsForm.refreshList(description, item,
                                                     evt);
    }
}
