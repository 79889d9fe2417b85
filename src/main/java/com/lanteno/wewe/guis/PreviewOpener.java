/*
 * Keeps the Caisse given to create and hands it, with each event H receives, to
 * ConfirmPage.access$2900.
 */
package com.lanteno.wewe.guis;

import app.profile.Caisse;

final class PreviewOpener implements d.b.x.k1.b_2 {
    private final Caisse source;

    private PreviewOpener(Caisse cb) {
        source = cb;
    }

    public static d.b.x.k1.b_2 create(Caisse cb) {
        return new PreviewOpener(cb);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        ConfirmPage.access$2900(source, evt);
    }
}
