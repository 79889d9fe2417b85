/*
 * Pairs a DashboardForm with one Publication at creation and, for every event received through H,
 * calls DashboardForm.deleteTarget with the form, that publication and the event.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class TargetDeleter implements d.b.x.k1.b_2 {
    private final DashboardForm owner;
    private final Publication publication;

    private TargetDeleter(DashboardForm owner, Publication publication) {
        this.owner = owner;
        this.publication = publication;
    }

    public static d.b.x.k1.b_2 create(DashboardForm owner, Publication publication) {
        return new TargetDeleter(owner, publication);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        DashboardForm.deleteTarget(this.owner, this.publication, event);
    }
}
