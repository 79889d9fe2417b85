/*
 * Holds the f kept as panel and a publication. Each call to a forwards both, followed by the
 * event, to the static PublicationView.access$3400.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.f;

final class ItemLoadCallback implements k {
    private final f panel;
    private final Publication item;

    private ItemLoadCallback(f panel, Publication item) {
        this.panel = panel;
        this.item = item;
    }
    
    public static k create(f panel, Publication item) {
        return new ItemLoadCallback(panel, item);
    }

    @Override
    public void a(i evt) {
        PublicationView.access$3400(this.panel, this.item, evt);
    }
}
