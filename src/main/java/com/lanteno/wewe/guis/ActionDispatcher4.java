/*
 * Binds one LotsScreen and one ArtDraft, fixed at creation, and H passes both, with each incoming
 * event, to LotsScreen.access$4200.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class ActionDispatcher4 implements d.b.x.k1.b_2 {
    private final ArtDraft item;
    private final LotsScreen owner;

    private ActionDispatcher4(final LotsScreen owner, final ArtDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public static d.b.x.k1.b_2 create(final LotsScreen owner, final ArtDraft item) {
        return new ActionDispatcher4(owner, item);
    }

    @Override
    public void H(final d.b.x.k1.a_2 arg0) {
        LotsScreen.access$4200(this.owner, this.item, arg0);
    }
}
