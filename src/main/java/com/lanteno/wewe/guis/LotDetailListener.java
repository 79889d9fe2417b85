/*
 * Holds a PollListScreen and one Publication. As a d.b.x.k1.b_2 it passes both with every H event
 * to PollListScreen.access$2900, and its private constructor leaves create as the only way to
 * build one.
 */
package com.lanteno.wewe.guis;

final class LotDetailListener implements d.b.x.k1.b_2 {
    private final PollListScreen owner;

    private final app.profile.Publication lot;

    private LotDetailListener(PollListScreen owner, app.profile.Publication lot) {
        this.owner = owner;
        this.lot = lot;
    }

    public static d.b.x.k1.b_2 create(PollListScreen owner, app.profile.Publication lot) {
        return new LotDetailListener(owner, lot);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PollListScreen.access$2900(this.owner, this.lot, event);
    }
}
