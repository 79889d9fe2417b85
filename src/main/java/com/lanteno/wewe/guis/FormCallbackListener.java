/*
 * Holds a VoucherFormPanel, a Manufacturer and a d.b.f.m fixed at creation through create, the
 * only entry point since the constructor is private. The fields are final, so every H call reuses
 * those three values alongside the incoming event.
 */
package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

/**
 * Form listener that forwards the captured form, userInfo and host, plus the event, to
 * VoucherFormPanel.access$2300.
 */
final class FormCallbackListener implements d.b.x.k1.b_2 {
    private final VoucherFormPanel form;
    private final Manufacturer userInfo;
    private final d.b.f.m host;

    private FormCallbackListener(VoucherFormPanel form, Manufacturer userInfo, d.b.f.m host) {
        this.form = form;
        this.userInfo = userInfo;
        this.host = host;
    }

    public static d.b.x.k1.b_2 create(VoucherFormPanel form, Manufacturer userInfo, d.b.f.m host) {
        return new FormCallbackListener(form, userInfo, host);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        VoucherFormPanel.access$2300(form, userInfo, host, evt);
    }
}
