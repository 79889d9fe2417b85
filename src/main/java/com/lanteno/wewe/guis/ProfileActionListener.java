package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Keeps a Publication and forwards every action event, with it, to PublicationPanel.access$4000.
 */
final class ProfileActionListener implements d.b.x.k1.b_2 {

    private final Publication profile;

    private ProfileActionListener(Publication profile) {

       this.profile = profile;
    }

    public static d.b.x.k1.b_2 create(Publication profile) {

        return new ProfileActionListener(profile);
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
        PublicationPanel.access$4000( profile, evt);
    }
}
