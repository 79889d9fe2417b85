package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Caisse;

/**
 * Captures a draft, a name and a Caisse at creation. Each action passes those same references to
 * OrderPage.handleProductSelected.
 */
final class ValueActionHandler implements d.b.x.k1.b_2 {
    private final ArtDraft owner;
    private final String name;
    private final Caisse value;

    private ValueActionHandler(ArtDraft owner, String name, Caisse value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    public static d.b.x.k1.b_2 newValueActionHandler(ArtDraft owner, String name, Caisse value) {
        return new ValueActionHandler(owner, name, value);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        OrderPage.handleProductSelected(owner, name, value, event);
    }
}
