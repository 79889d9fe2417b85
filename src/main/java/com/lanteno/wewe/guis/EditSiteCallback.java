/*
 * Keeps a label and a Dilemma fixed by create; every call of a hands both, with the incoming
 * event, to CampaignPanel.access$3100 without further logic.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import d.b.t.i;
import d.b.t.k;
import d.b.x.h0;

final class EditSiteCallback implements k {
    private final h0 label;
    private final Dilemma dilemma;

    private EditSiteCallback(h0 label, Dilemma dilemma) {
        this.label = label;
        this.dilemma = dilemma;
    }

    public static k create(h0 label, Dilemma dilemma) {
        return new EditSiteCallback(label, dilemma);
    }

    @Override
    public void a(i event) {
        CampaignPanel.access$3100(label, dilemma, event);
    }
}
