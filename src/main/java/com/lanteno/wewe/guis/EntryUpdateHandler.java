/*
 * Wraps one Publication as a b_2 callback whose H passes that publication and the event to
 * PublicationsForm.access$4100. Instances are built only through create.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class EntryUpdateHandler implements b_2 {
    private final Publication poll;

    private EntryUpdateHandler(Publication poll) {
        this.poll = poll;
    }

    public static b_2 create(Publication poll) {
        return new EntryUpdateHandler(poll);
    }

    @Override
    public void H(a_2 ev) {
        PublicationsForm.access$4100(this.poll, ev);
    }
}
