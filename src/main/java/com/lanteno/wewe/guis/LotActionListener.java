/*
 * Holds a PublicationForm and the Publication it concerns. As a d.b.x.k1.b_2 it passes both with
 * every H event to PublicationForm.access$2900, and its private constructor leaves create as the
 * only way to build one.
 */
package com.lanteno.wewe.guis;

final class LotActionListener implements d.b.x.k1.b_2 {
    private final PublicationForm owner;
    private final app.profile.Publication lot;

    private LotActionListener(PublicationForm owner, app.profile.Publication lot) {
        this.owner = owner;
        this.lot = lot;
    }

    public static d.b.x.k1.b_2 create(PublicationForm owner, app.profile.Publication lot) {
        return new LotActionListener(owner, lot);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PublicationForm.access$2900(this.owner, this.lot, event);
    }
}
