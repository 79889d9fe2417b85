/*
 * Forwards each event given to H, with the DashboardForm and Publication handed to create, to
 * DashboardForm.lambda$new$23; both references are final and the listener does nothing else with
 * the event.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class ModelActionListener4 implements d.b.x.k1.b_2 {
    private final DashboardForm owner;
    private final Publication user;

    private ModelActionListener4(DashboardForm owner, Publication user) {
        this.owner = owner;
        this.user = user;
    }

    public static d.b.x.k1.b_2 create(DashboardForm owner, Publication user) {
        return new ModelActionListener4(owner, user);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        DashboardForm.lambda$new$23(owner, user, event);
    }
}
