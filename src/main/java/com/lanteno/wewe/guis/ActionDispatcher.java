/*
 * Holds a DashboardForm and the Publication it acts on, and hands each event passed to H, together
 * with both of them, to DashboardForm.access$6700.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Used to dispatch actions between internal components
 *
 */
final class ActionDispatcher implements d.b.x.k1.b_2 {
    private final DashboardForm owner;
    private final Publication publication;

    private ActionDispatcher(DashboardForm owner, Publication publication) {
        this.owner = owner;
        this.publication = publication;
    }

    /**
     * The only way to build one, since the constructor is private; owner and publication stay
     * fixed afterwards.
     */
    public static d.b.x.k1.b_2 create(DashboardForm owner, Publication publication) {
        return new ActionDispatcher(owner, publication);
    }

    @Override
    public void H(d.b.x.k1.a_2 arg0) {
        DashboardForm.access$6700(owner, publication, arg0);
    }
}
