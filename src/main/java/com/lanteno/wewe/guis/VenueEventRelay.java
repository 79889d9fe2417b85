/*
 * Forwards each event with its stored RatingRecord to ReviewPanel.access$4300; the handler is on
 * ReviewPanel even though only the record is carried.
 */
package com.lanteno.wewe.guis;

import app.profile.RatingRecord;

final class VenueEventRelay implements d.b.x.k1.b_2 {
    private final RatingRecord venue;

    private VenueEventRelay(RatingRecord venue) {
        this.venue = venue;
    }

    public static d.b.x.k1.b_2 create(RatingRecord venue) {
        return new VenueEventRelay(venue);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ReviewPanel.access$4300(this.venue, ev);
    }
}
