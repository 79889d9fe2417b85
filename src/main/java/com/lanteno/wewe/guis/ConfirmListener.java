/*
 * Captures the owning PublicationPanel2, a Publication and four widgets when of is called. On
 * every call of H it passes the same six objects plus the event to the static
 * PublicationPanel2.confirm, which does all the work. The constructor is private, so of is the
 * only way to create one, and every field is final, so the bound objects never change after
 * creation.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class ConfirmListener implements d.b.x.k1.b_2 {

    private final PublicationPanel2 owner;
    private final Publication profile;
    private final d.b.f.m bottomSpace;
    private final d.b.x.v image;
    private final d.b.x.f editButton;
    private final d.b.x.f deleteButton;

    private ConfirmListener(
        final PublicationPanel2 owner,
        final Publication profile,
        final d.b.f.m bottomSpace,
        final d.b.x.v image,
        final d.b.x.f editButton,
        final d.b.x.f deleteButton) {
        super();
        this.owner = owner;
        this.profile = profile;
        this.bottomSpace = bottomSpace;
        this.image = image;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }

    public static d.b.x.k1.b_2 of(
        final PublicationPanel2 owner,
        final Publication profile,
        final d.b.f.m bottomSpace,
        final d.b.x.v image,
        final d.b.x.f editButton,
        final d.b.x.f deleteButton) {
        return new ConfirmListener(owner, profile, bottomSpace, image, editButton, deleteButton);
    }

    @Override
    public void H(final d.b.x.k1.a_2 da) {
        PublicationPanel2.confirm(owner, profile, bottomSpace, image, editButton, deleteButton, da);
    }
}
