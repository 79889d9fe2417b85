package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Binds a panel and a Publication so every event goes to PublicationView.access$3000;
 * build through create.
 */
final class SaveActionListener implements d.b.t.k {
    private final d.b.x.a1 panel;
    private final Publication productData;

    private SaveActionListener(d.b.x.a1 panel, Publication productData) {
        this.panel = panel;
        this.productData = productData;
    }

    public static d.b.t.k create(d.b.x.a1 panel, Publication productData) {
        return new SaveActionListener(panel, productData);
    }

    @Override
    public void a(d.b.t.i ev) {
        PublicationView.access$3000(panel, productData, ev);
    }
}
