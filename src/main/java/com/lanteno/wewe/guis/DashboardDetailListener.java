/*
 * Binds one Publication to a d.b.x.k1.b_2 implementation: create stores it, and every H call hands
 * it with the event to DashboardForm.onDetailAction.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class DashboardDetailListener implements d.b.x.k1.b_2 {
    private final Publication data;

    private DashboardDetailListener(Publication data) {
        this.data = data;
    }

    public static d.b.x.k1.b_2 create(Publication data) {
        return new DashboardDetailListener(data);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        DashboardForm.onDetailAction(this.data, event);
    }
}
