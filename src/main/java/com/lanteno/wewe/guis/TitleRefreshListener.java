package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Adapter that keeps the poll form, the Publication held as user and titleContainer, and forwards
 * each action event with all three to PollCreateForm.onFirstChoiceClicked.
 */
final class TitleRefreshListener implements d.b.x.k1.b_2 {
    private final PollCreateForm owner;
    private final Publication user;
    private final d.b.f.m titleContainer;

    private TitleRefreshListener(PollCreateForm owner, Publication user, d.b.f.m titleContainer) {
        this.owner = owner;
        this.user = user;
        this.titleContainer = titleContainer;
    }

    public static d.b.x.k1.b_2 create(PollCreateForm owner, Publication user, d.b.f.m titleContainer) {
        return new TitleRefreshListener(owner, user, titleContainer);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        PollCreateForm.onFirstChoiceClicked(owner, user, titleContainer, event);
    }
}
