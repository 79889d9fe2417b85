package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

/**
 * Keeps the text area and publication, so that an event can forward both to
 * PollListScreen.access$3700.
 */
final class ItemLoadCallback2 implements k {
    private final a1 label;
    private final Publication item;

    private ItemLoadCallback2(a1 label, Publication item) {
        this.label = label;
        this.item = item;
    }
    
    public static k create(a1 label, Publication item) {
        return new ItemLoadCallback2(label, item);
    }

    @Override
    public void a(i evt) {
        PollListScreen.access$3700(this.label, this.item, evt);
    }
}
