/*
 * Bundles a QrPubForm, a Dilemma, two q panels and an ArtDraft into a b_2 callback. Each H event
 * is forwarded, with all five captured values, to QrPubForm.access$3100.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;
import app.profile.Dilemma;
import d.b.x.q;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class PollActionHandler implements b_2 {
    private final QrPubForm handler;
    private final Dilemma poll;
    private final q dataPanel;
    private final q rowPanel;
    private final ArtDraft container;

    /**
     * The parameter order here puts container before rowPanel, while the forwarded call passes
     * dataPanel, container, rowPanel; create uses this same order, so callers must pass the
     * ArtDraft fourth.
     */
    private PollActionHandler(QrPubForm handler, Dilemma poll, q dataPanel, ArtDraft container, q rowPanel) {
        this.handler = handler;
        this.poll = poll;
        this.dataPanel = dataPanel;
        this.container = container;
        this.rowPanel = rowPanel;
    }

    public static b_2 create(QrPubForm handler, Dilemma poll, q dataPanel, ArtDraft container, q rowPanel) {
        return new PollActionHandler(handler, poll, dataPanel, container, rowPanel);
    }

    @Override
    public void H(a_2 ev) {
        QrPubForm.access$3100(this.handler, this.poll, this.dataPanel, this.container, this.rowPanel, ev);
    }
}
