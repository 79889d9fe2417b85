package com.lanteno.wewe.guis;

import app.profile.RatingRecord;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Forwards each event to ReviewForm.rateSatisfied together with the RatingRecord captured at
 * creation.
 */
final class ProfileClickListener implements b_2 {
    private final RatingRecord rating;

    private ProfileClickListener(RatingRecord rating) {
        this.rating = rating;
    }

    public static b_2 create(RatingRecord rating) {
        return new ProfileClickListener(rating);
    }

    @Override
    public void H(a_2 event) {
        ReviewForm.rateSatisfied(rating, event);
    }
}
