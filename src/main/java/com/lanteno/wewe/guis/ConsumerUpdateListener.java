package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

/**
 * Holds the edit page, an ArtDraft and the d.b.f.m object stored as dialog, and forwards all three
 * with each action event to OfferEditPage.access$2300.
 */
final class ConsumerUpdateListener implements d.b.x.k1.b_2 {
    private final OfferEditPage owner;
    private final ArtDraft field;
    private final d.b.f.m dialog;

    private ConsumerUpdateListener(OfferEditPage owner, ArtDraft field, d.b.f.m dialog) {
        this.owner = owner;
        this.field = field;
        this.dialog = dialog;
    }

    public static d.b.x.k1.b_2 create(OfferEditPage owner, ArtDraft field, d.b.f.m dialog) {
        return new ConsumerUpdateListener(owner, field, dialog);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        OfferEditPage.access$2300(owner, field, dialog, event);
    }
}
