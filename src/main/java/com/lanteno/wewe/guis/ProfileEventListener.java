package com.lanteno.wewe.guis;

/**
 * Forwards each event to PubCommentPanel.onCommentFirstNameChanged with the panel and comment fixed at creation.
 */
final class ProfileEventListener implements d.b.t.k {

    private final d.b.f.k panel;
    private final app.profile.Comment profile;

    private ProfileEventListener(d.b.f.k pnl, app.profile.Comment profil) {
        panel = pnl;
        profile = profil;
    }

    public static d.b.t.k create(d.b.f.k pnl, app.profile.Comment profil) {
        return new ProfileEventListener(pnl, profil);
    }

    @Override
    public void a(d.b.t.i evt) {
        PubCommentPanel.onCommentFirstNameChanged(panel, profile, evt);
    }
}
