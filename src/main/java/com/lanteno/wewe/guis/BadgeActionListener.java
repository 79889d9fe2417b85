/*
 * Keeps a Dilemma and an ArtDraft fixed at creation. It forwards them with each H event to the
 * static QrPubForm.access$4100, so it holds no QrPubForm instance.
 */
package com.lanteno.wewe.guis;

final class BadgeActionListener implements d.b.x.k1.b_2 {

    private final app.profile.Dilemma item;
    private final app.profile.ArtDraft handler;

    private BadgeActionListener(app.profile.Dilemma it, app.profile.ArtDraft h) {
        item = it;
        handler = h;
    }

    public static d.b.x.k1.b_2 create(app.profile.Dilemma it, app.profile.ArtDraft h) {
        return new BadgeActionListener(it, h);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        QrPubForm.access$4100(item, handler, evt);
    }
}
