/*
 * Holds a category page, an h0 kept as title and an art draft. Each call to a forwards all three,
 * followed by the event, to the static CategoryPage.access$2800.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class TitleLoadCallback implements k {
    private final CategoryPage outer;
    private final h0 title;
    private final ArtDraft model;

    private TitleLoadCallback(CategoryPage outer, h0 title, ArtDraft model) {
        this.outer = outer;
        this.title = title;
        this.model = model;
    }
    
    public static k create(CategoryPage outer, h0 title, ArtDraft model) {
        return new TitleLoadCallback(outer, title, model);
    }

    @Override
    public void a(i evt) {
        CategoryPage.access$2800(this.outer, this.title, this.model, evt);
    }
}
