/*
 * Captures a d.b.x.s form and a Caisse through the static factory and, for each event passed to H,
 * forwards both with the event to StoreDetailListener.access$2300.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;

final class LastNameListener implements d.b.x.k1.b_2 {
    private final d.b.x.s form;
    private final Caisse data;

    private LastNameListener(d.b.x.s form, Caisse data) {
        this.form = form;
        this.data = data;
    }

    public static d.b.x.k1.b_2 createLastNameListener(d.b.x.s form, Caisse data) {
        return new LastNameListener(form, data);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
       StoreDetailListener.access$2300(form, data, ev);
    }
}
