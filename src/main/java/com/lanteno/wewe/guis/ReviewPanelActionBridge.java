/*
 * Keeps one RatingRecord from create and routes every H event to ReviewPanel.handleEvent;
 * ReviewPanelAltActionBridge has the same shape but calls handleAltEvent.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class ReviewPanelActionBridge implements b_2 {
    private final app.profile.RatingRecord target;

    private ReviewPanelActionBridge(app.profile.RatingRecord record) {
        target = record;
    }

    public static b_2 create(app.profile.RatingRecord record) {
        return new ReviewPanelActionBridge(record);
    }

    @Override
    public void H(a_2 event) {
        ReviewPanel.handleEvent(target, event);
    }
}
