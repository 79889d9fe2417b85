package com.lanteno.wewe.guis;

import app.profile.RatingRecord;

/**
 * Passes each action event, with the captured rating, to ReviewForm.rateDisappointed.
 */
final
class  TmActionListener implements d.b.x.k1.b_2 {
    private final RatingRecord entity;
    private TmActionListener(RatingRecord entity) { this.entity = entity; }
    public static d.b.x.k1.b_2 create(final RatingRecord rating) { return new TmActionListener(rating); }
    @Override
    public void H(final d.b.x.k1.a_2 evt) { ReviewForm.rateDisappointed(entity, evt); }
}
