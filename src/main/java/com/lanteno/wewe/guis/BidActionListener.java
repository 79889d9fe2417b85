package com.lanteno.wewe.guis;

import app.profile.Caisse;

/**
 * Forwards every action to LotsArchiveScreen.access$3000 with the Caisse given at creation.
 */
final class BidActionListener implements d.b.x.k1.b_2 {
    private final Caisse data;

    private BidActionListener(Caisse data) {
        this.data = data;
    }

    public static d.b.x.k1.b_2 create(Caisse data) {
        return new BidActionListener(data);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        LotsArchiveScreen.access$3000(this.data, event);
    }
}
