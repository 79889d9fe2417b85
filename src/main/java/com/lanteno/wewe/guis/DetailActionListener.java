/*
 * Lets a save through PollCreateForm be registered as an action listener, with the form and
 * Publication fixed at creation.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Keeps a PollCreateForm and a Publication and passes both, with each event, to
 * PollCreateForm.saveFromMenu.
 */
final class DetailActionListener implements d.b.x.k1.b_2 {

    private final PollCreateForm owner;

    private final Publication profile;

    private DetailActionListener(PollCreateForm owner, Publication profile) {

       this.owner = owner;
       this.profile = profile;
    }

    /**
     * Each call builds a new listener; since the constructor is private, this factory is the only
     * way to get one, and both fields stay fixed afterwards.
     */
    public static d.b.x.k1.b_2 create(PollCreateForm owner, Publication profile) {

        return new DetailActionListener(owner, profile);
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
        PollCreateForm.saveFromMenu(owner, profile,
                                                     evt);
    }
}
