/*
 * Wraps one RatingRecord in a listener made only through create; every event reaching H is handed,
 * together with that record, to PurchaseScreenActions.access$3800.
 */
package com.lanteno.wewe.guis;

import app.profile.RatingRecord;

final class ModelActionListener3 implements d.b.x.k1.b_2 {
    private final RatingRecord model;

    private ModelActionListener3(final RatingRecord record) {
        this.model = record;
    }

    public static d.b.x.k1.b_2 create(final RatingRecord record) {
        return new ModelActionListener3(record);
    }

    @Override
    public void H(final d.b.x.k1.a_2 event) {
        PurchaseScreenActions.access$3800(this.model, event);
    }
}
