/*
 * Change listener that passes each event, with the d.b.f.k owner and PubLike bound by create, to
 * PublicationPanel2.access$2800 and does nothing else.
 */
package com.lanteno.wewe.guis;

import app.profile.PubLike;

final class ItemActionListener4 implements d.b.t.k {
    private final d.b.f.k owner;
    private final PubLike model;

    private ItemActionListener4(d.b.f.k owner, PubLike model) {
        this.owner = owner;
        this.model = model;
    }

    public static d.b.t.k create(d.b.f.k owner, PubLike model) {
        return new ItemActionListener4(owner, model);
    }

    @Override
    public void a(d.b.t.i event) {
        PublicationPanel2.access$2800(owner, model, event);
    }
}
