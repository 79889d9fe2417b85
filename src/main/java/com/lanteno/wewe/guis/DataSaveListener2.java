/*
 * Keeps a PostPanel and a Publication from creation and hands them, with each event passed to H,
 * to the static PostPanel.updatePublication; of is the only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class DataSaveListener2 implements d.b.x.k1.b_2 {

    private final PostPanel owner;
    private final Publication profile;

    private DataSaveListener2(
        final PostPanel owner,
        final Publication profile) {
        super();
        this.owner = owner;
        this.profile = profile;
    }

    public static d.b.x.k1.b_2 of(
        final PostPanel owner,
        final Publication profile) {
        return new DataSaveListener2(owner, profile);
    }

    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        PostPanel.updatePublication(owner, profile, evt);
    }
}
