/*
 * Listener holding a ReviewPanel and a d.b.x.y parent; every event is passed with both to
 * ReviewPanel.access$3600, in the order screen, parent, event.
 */
package com.lanteno.wewe.guis;

final class ReviewPanelEventRelay implements d.b.x.k1.b_2 {
    private final ReviewPanel screen;
    private final d.b.x.y parent;

    private ReviewPanelEventRelay(ReviewPanel screen, d.b.x.y parent) {
        this.screen = screen;
        this.parent = parent;
    }

    public static d.b.x.k1.b_2 create(ReviewPanel screen, d.b.x.y parent) {
        return new ReviewPanelEventRelay(screen, parent);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        ReviewPanel.access$3600(this.screen, this.parent, ev);
    }
}
