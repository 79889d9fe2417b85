package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Routes H to ReviewForm.rateAcceptable, not ReviewPanel, with the record fixed at creation.
 */
final class ReviewFormActionBridge implements b_2 {
    private final app.profile.RatingRecord target;

    private ReviewFormActionBridge(app.profile.RatingRecord record) {
        target = record;
    }

    public static b_2 create(app.profile.RatingRecord record) {
        return new ReviewFormActionBridge(record);
    }

    @Override
    public void H(a_2 event) {
        ReviewForm.rateAcceptable(target, event);
    }
}
