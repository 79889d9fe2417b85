/*
 * Pairs an image of type d.b.f.k with a PubLike; every call of a forwards both and its event to
 * PublicationView.access$2300, and instances come only from create.
 */
package com.lanteno.wewe.guis;

import app.profile.PubLike;
import d.b.t.i;
import d.b.t.k;

final class ImageLoadCallback implements k {
    private final d.b.f.k image;
    private final PubLike pub;

    private ImageLoadCallback(d.b.f.k image, PubLike pub) {
        this.image = image;
        this.pub = pub;
    }

    public static k create(d.b.f.k image, PubLike pub) {
        return new ImageLoadCallback(image, pub);
    }

    @Override
    public void a(i event) {
        PublicationView.access$2300(image, pub, event);
    }
}
