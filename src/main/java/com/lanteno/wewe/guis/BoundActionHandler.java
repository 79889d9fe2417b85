/*
 * Keeps a GameListPage, a Publication model and four view parts fixed at creation, and passes all
 * of them with each event to GameListPage.runAction, so one handler serves one model and its
 * widgets. Instances come only from newBoundActionHandler, because the constructor is private.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class BoundActionHandler implements d.b.x.k1.b_2 {
    private final GameListPage owner;
    private final Publication model;
    private final d.b.f.m view;
    private final d.b.x.v layout;
    private final d.b.x.f headerLabel;
    private final d.b.x.f footerLabel;

    private BoundActionHandler(
            GameListPage owner,
            Publication model,
            d.b.f.m view,
            d.b.x.v layout,
            d.b.x.f headerLabel,
            d.b.x.f footerLabel
    ) {
        this.owner = owner;
        this.model = model;
        this.view = view;
        this.layout = layout;
        this.headerLabel = headerLabel;
        this.footerLabel = footerLabel;
    }

    public static d.b.x.k1.b_2 newBoundActionHandler(
            GameListPage owner,
            Publication model,
            d.b.f.m view,
            d.b.x.v layout,
            d.b.x.f headerLabel,
            d.b.x.f footerLabel
    ) {
        return new BoundActionHandler(owner, model, view, layout, headerLabel, footerLabel);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        // The argument order matches the factory (owner, model, view, layout, headerLabel,
        // footerLabel), followed by the event.
        GameListPage.runAction(owner, model, view, layout, headerLabel, footerLabel, event);
    }
}
