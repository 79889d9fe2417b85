package com.lanteno.wewe.guis;

import app.profile.RatingRecord;

/**
 * Adapter that holds a text area and a RatingRecord and forwards each event to
 * RatingListPage.access$2300 with both.
 */
final class ValueListener2 implements d.b.t.k {

    private final d.b.x.a1 field;
    private final RatingRecord value;

    private ValueListener2(
        final d.b.x.a1 field,
        final RatingRecord value) {
        super();
        this.field = field;
        this.value = value;
    }

    public static d.b.t.k of(
        final d.b.x.a1 field,
        final RatingRecord value) {
        return new ValueListener2(field, value);
    }

    @Override
    public void a(final d.b.t.i da) {
        RatingListPage.access$2300(field, value, da);
    }
}
