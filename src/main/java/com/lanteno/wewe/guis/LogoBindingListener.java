/*
 * Passes its stored widget and Publication, together with each event given to a, to
 * ImageViewer.lambda$addDefaultActions$3; both are final and set once through create, and nothing
 * else happens here.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class LogoBindingListener implements d.b.t.k {
    private final d.b.x.a1 field;
    private final Publication user;

    private LogoBindingListener(d.b.x.a1 field, Publication user) {
        this.field = field;
        this.user = user;
    }

    public static d.b.t.k create(d.b.x.a1 field, Publication user) {
        return new LogoBindingListener(field, user);
    }

    @Override
    public void a(d.b.t.i event) {
        ImageViewer.lambda$addDefaultActions$3(field, user, event);
    }
}
