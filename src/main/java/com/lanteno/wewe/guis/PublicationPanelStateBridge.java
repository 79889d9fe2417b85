/*
 * Captures a Publication, an f view and two x images through create, and each call to a forwards
 * them, with the event last, to PublicationPanel2.handleState.
 */
package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;
import d.b.x.f;
import d.b.x.x;

final class PublicationPanelStateBridge implements k {
    private final app.profile.Publication model;
    private final f view;
    /**
     * firstImage and secondImage reach handleState in the order create received them, so callers
     * must keep the two images in that order.
     */
    private final x firstImage;
    private final x secondImage;

    private PublicationPanelStateBridge(
            app.profile.Publication model,
            f view,
            x firstImage,
            x secondImage) {
        this.model = model;
        this.view = view;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    public static k create(
            app.profile.Publication model,
            f view,
            x firstImage,
            x secondImage) {
        return new PublicationPanelStateBridge(
                model,
                view,
                firstImage,
                secondImage);
    }

    @Override
    public void a(i event) {
        PublicationPanel2.handleState(
                model,
                view,
                firstImage,
                secondImage,
                event);
    }
}
