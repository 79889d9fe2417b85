/*
 * Captures a label and a Publication at creation; each later call of a passes them, together with
 * the event it receives, to PollListScreen.access$3400, adding no logic itself.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class ItemNameCallback implements k {
    private final h0 label;
    private final Publication publication;

    private ItemNameCallback(h0 label, Publication publication) {
        this.label = label;
        this.publication = publication;
    }

    public static k create(h0 label, Publication publication) {
        return new ItemNameCallback(label, publication);
    }

    @Override
    public void a(i event) {
        PollListScreen.access$3400(label, publication, event);
    }
}
