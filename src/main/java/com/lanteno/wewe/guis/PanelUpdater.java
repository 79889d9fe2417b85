/*
 * Holds a QrPubForm, a Dilemma and two d.b.x.q panels, and on each call to a() passes all four
 * plus the event to QrPubForm.access$3300, with the left panel before the right one.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;

/**
 * Used to update panels content
 *
 */
final class PanelUpdater implements d.b.t.k {
    private final QrPubForm owner;
    private final Dilemma data;
    private final d.b.x.q leftPanel;
    private final d.b.x.q rightPanel;

    private PanelUpdater(QrPubForm owner, Dilemma data, d.b.x.q leftPanel, d.b.x.q rightPanel) {
        this.owner = owner;
        this.data = data;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * Sole factory; its argument order is the order later handed on to access$3300.
     */
    public static d.b.t.k create(QrPubForm owner, Dilemma data, d.b.x.q leftPanel, d.b.x.q rightPanel) {
        return new PanelUpdater(owner, data, leftPanel, rightPanel);
    }

    @Override
    public void a(d.b.t.i evt) {
        QrPubForm.access$3300(owner, data, leftPanel, rightPanel, evt);
    }
}
