/*
 * Property listener keeping a text component and a Dilemma. On each change event, a forwards both
 * plus the event to CampaignPanel.access$3900. Instances are built only through create.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

final class TextUpdateHandler implements k {
    private final Dilemma poll;
    private final a1 button;

    private TextUpdateHandler(a1 button, Dilemma poll) {
        this.button = button;
        this.poll = poll;
    }

    public static k create(a1 button, Dilemma poll) {
        return new TextUpdateHandler(button, poll);
    }

    @Override
    public void a(i ev) {
        CampaignPanel.access$3900(this.button, this.poll, ev);
    }
}
