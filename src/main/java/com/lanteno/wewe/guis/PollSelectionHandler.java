/*
 * Property listener keeping a label and a Publication. On each change event, a forwards both plus
 * the event to DashboardForm.access$6500. Instances are built only through create.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.f;

final class PollSelectionHandler implements k {
    private final Publication poll;
    private final f label;

    private PollSelectionHandler(f label, Publication poll) {
        this.label = label;
        this.poll = poll;
    }

    public static k create(f label, Publication poll) {
        return new PollSelectionHandler(label, poll);
    }

    @Override
    public void a(i ev) {
        DashboardForm.access$6500(this.label, this.poll, ev);
    }
}
