package com.lanteno.wewe.guis;

/**
 * Keeps a d.b.f.k value and a Comment fixed at creation. With each event given to a, it passes
 * both to the static PostPanel.access$3300.
 */
final class ProfileSelectListener implements d.b.t.k {

    private final d.b.f.k panel;
    private final app.profile.Comment profile;

    private ProfileSelectListener(d.b.f.k pnl, app.profile.Comment profil) {
        panel = pnl;
        profile = profil;
    }

    public static d.b.t.k create(d.b.f.k pnl, app.profile.Comment profil) {
        return new ProfileSelectListener(pnl, profil);
    }

    @Override
    public void a(d.b.t.i evt) {
        PostPanel.access$3300(panel, profile, evt);
    }
}
