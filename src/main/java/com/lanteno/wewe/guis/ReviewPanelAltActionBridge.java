/*
 * Same shape as ReviewPanelActionBridge, but each H event goes with the stored RatingRecord to
 * ReviewPanel.handleAltEvent, so keep the two targets apart.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class ReviewPanelAltActionBridge implements b_2 {
    private final app.profile.RatingRecord target;

    private ReviewPanelAltActionBridge(app.profile.RatingRecord record) {
        target = record;
    }

    public static b_2 create(app.profile.RatingRecord record) {
        return new ReviewPanelAltActionBridge(record);
    }

    @Override
    public void H(a_2 event) {
        ReviewPanel.handleAltEvent(target, event);
    }
}
