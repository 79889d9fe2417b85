/*
 * Binds an OfferEditPage, an ArtDraft, three edit widgets and a country name when of is called,
 * and passes all six with each event to the owner's static method. countryName is a String fixed
 * at creation, so this listener always forwards that same value, while the widget references point
 * at the same objects the caller holds.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

/**
 * Adapter that holds the owner, the draft and its edit fields, and forwards each action to
 * OfferEditPage.access$2800.
 */
final class RecordSaveListener implements d.b.x.k1.b_2 {

    private final OfferEditPage owner;
    private final ArtDraft profile;
    private final d.b.x.c1 nameField;
    private final d.b.x.a1 descriptionField;
    private final d.b.x.c1 sloganField;
    private final String countryName;

    private RecordSaveListener(
        final OfferEditPage owner,
        final ArtDraft profile,
        final d.b.x.c1 nameField,
        final d.b.x.a1 descriptionField,
        final d.b.x.c1 sloganField,
        final String countryName) {
        super();
        this.owner = owner;
        this.profile = profile;
        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.sloganField = sloganField;
        this.countryName = countryName;
    }

    /**
     * of returns the interface type and the constructor is private, so callers cannot read the
     * bound fields back.
     */
    public static d.b.x.k1.b_2 of(
        final OfferEditPage owner,
        final ArtDraft profile,
        final d.b.x.c1 nameField,
        final d.b.x.a1 descriptionField,
        final d.b.x.c1 sloganField,
        final String countryName) {
        return new RecordSaveListener(owner, profile, nameField, descriptionField, sloganField, countryName);
    }

    @Override
    public void H(final d.b.x.k1.a_2 da) {
        OfferEditPage.access$2800(owner, profile, nameField, descriptionField, sloganField, countryName, da);
    }
}
