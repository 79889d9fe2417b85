/*
 * Change listener that hands each event, with the view and StoreQrCode bound by create, to
 * ReviewPanel.access$3400 and does nothing beyond that.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

final class TextFieldListener implements d.b.t.k {
    private final d.b.x.a1 view;
    private final StoreQrCode model;

    private TextFieldListener(d.b.x.a1 view, StoreQrCode model) {
        this.view = view;
        this.model = model;
    }

    public static d.b.t.k create(d.b.x.a1 view, StoreQrCode model) {
        return new TextFieldListener(view, model);
    }

    @Override
    public void a(d.b.t.i event) {
        ReviewPanel.access$3400(view, model, event);
    }
}
