/*
 * Adapts one ArtDraft to the d.b.x.k1.b_2 listener type. Each H call passes it and the event to
 * ChoixSupportPanel.access$2300.
 */
package com.lanteno.wewe.guis;

final class TitleListener implements d.b.x.k1.b_2 {
    private final app.profile.ArtDraft owner;

    private TitleListener(app.profile.ArtDraft owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(app.profile.ArtDraft owner) {
        return new TitleListener(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        ChoixSupportPanel.access$2300(this.owner, evt);
    }
}
