/*
 * Turns a b_2 event into a ChoixSupportPanel.updateVisibleImageHeight call. The call always uses
 * the ArtDraft given to create, and no panel instance is passed.
 */
package com.lanteno.wewe.guis;

final class ImageHeightRefreshListener implements d.b.x.k1.b_2 {

    private final app.profile.ArtDraft draft;

    private ImageHeightRefreshListener(app.profile.ArtDraft draft) {
        this.draft = draft;
    }

    public static d.b.x.k1.b_2 create(app.profile.ArtDraft draft) {
        return new ImageHeightRefreshListener(draft);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ChoixSupportPanel.updateVisibleImageHeight(
                draft, event);
    }
}
