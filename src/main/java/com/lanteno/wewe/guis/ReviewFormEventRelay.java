package com.lanteno.wewe.guis;

import app.profile.RatingRecord;

/**
 * Listener holding one RatingRecord. Each event is passed with it to ReviewForm.rateLove.
 */
final class ReviewFormEventRelay implements d.b.x.k1.b_2 {
    private final RatingRecord venue;

    private ReviewFormEventRelay(RatingRecord venue) {
        this.venue = venue;
    }

    public static d.b.x.k1.b_2 create(RatingRecord venue) {
        return new ReviewFormEventRelay(venue);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ReviewForm.rateLove(this.venue, ev);
    }
}
