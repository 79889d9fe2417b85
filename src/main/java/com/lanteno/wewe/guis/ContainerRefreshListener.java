/*
 * Bundles a PollCreateForm with a Publication and a d.b.f.m container, and on each call to H
 * passes all three plus the event to PollCreateForm.onSecondChoiceClicked.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Used to refresh the Container part
 *
 */
final class ContainerRefreshListener implements d.b.x.k1.b_2 {
    private final PollCreateForm owner;
    private final Publication publication;
    private final d.b.f.m container;

    private ContainerRefreshListener(PollCreateForm owner, Publication publication, d.b.f.m container) {
        this.owner = owner;
        this.publication = publication;
        this.container = container;
    }

    /**
     * The private constructor makes this the only way to create one; the three values are final
     * and stay fixed.
     */
    public static d.b.x.k1.b_2 create(PollCreateForm owner, Publication publication, d.b.f.m container) {
        return new ContainerRefreshListener(owner, publication, container);
    }

    @Override
    public void H(d.b.x.k1.a_2 arg0) {
        PollCreateForm.onSecondChoiceClicked(owner, publication, container, arg0);
    }
}
