package com.lanteno.wewe.guis;

import app.profile.Issuer;

/**
 * Binds a panel and a product so every event goes to IssuerScanPanel.updateNameLabel; build
 * through create.
 */
final class PanelActionListener implements d.b.t.k {
    private final d.b.x.a1 panel;
    private final Issuer productData;

    private PanelActionListener(d.b.x.a1 panel, Issuer productData) {
        this.panel = panel;
        this.productData = productData;
    }

    public static d.b.t.k create(d.b.x.a1 panel, Issuer productData) {
        return new PanelActionListener(panel, productData);
    }

    @Override
    public void a(d.b.t.i ev) {
        IssuerScanPanel.updateNameLabel(panel, productData, ev);
    }
}
