/*
 * Wraps one Publication; each call of H passes it and the event to PublicationsForm.access$3300,
 * and create is the only way to obtain an instance.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class ResetListener implements b_2 {
    private final Publication publication;

    private ResetListener(Publication publication) {
        this.publication = publication;
    }

    public static b_2 create(Publication publication) {
        return new ResetListener(publication);
    }

    @Override
    public void H(a_2 event) {
        PublicationsForm.access$3300(publication, event);
    }
}
