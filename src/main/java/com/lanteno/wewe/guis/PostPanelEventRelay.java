/*
 * Listener that keeps the six values given to create, a PostPanel, a Publication, a d.b.f.m, a
 * d.b.x.v and two d.b.x.f, and hands all of them, followed by the event, to PostPanel.access$4100
 * on every event.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PostPanelEventRelay implements d.b.x.k1.b_2 {
    private final PostPanel screen;

    private final Publication lot;

    private final d.b.f.m filter;

    private final d.b.x.v view;

    private final d.b.x.f firstFilter;

    private final d.b.x.f secondFilter;

    private PostPanelEventRelay(PostPanel screen, Publication lot, d.b.f.m filter, d.b.x.v view, d.b.x.f firstFilter, d.b.x.f secondFilter) {
        this.screen = screen;
        this.lot = lot;
        this.filter = filter;
        this.view = view;
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
    }

    public static d.b.x.k1.b_2 create(PostPanel screen, Publication lot, d.b.f.m filter, d.b.x.v view, d.b.x.f firstFilter, d.b.x.f secondFilter) {
        return new PostPanelEventRelay(screen, lot, filter, view, firstFilter, secondFilter);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        // Argument order must match access$4100's parameters exactly; firstFilter and secondFilter
        // share a type, so exchanging them would still compile.
        PostPanel.access$4100(this.screen, this.lot, this.filter, this.view, this.firstFilter, this.secondFilter, ev);
    }
}
