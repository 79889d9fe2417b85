package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Forwards each action event, with the Publication it was made for, to
 * PublicationsForm.access$4200.
 */
final class SaveListener2 implements d.b.x.k1.b_2 {
    private final Publication owner;

    private SaveListener2(Publication owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(Publication owner) {
        return new SaveListener2(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PublicationsForm.access$4200(owner, event);
    }
}
