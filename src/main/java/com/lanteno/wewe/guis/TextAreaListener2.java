package com.lanteno.wewe.guis;

import app.profile.CashRegister;

/**
 * Action listener that forwards its text area, register data and the event to
 * CashRegisterView.access$2300.
 */
final class TextAreaListener2 implements d.b.t.k {
    private final d.b.x.a1 textArea;
    private final CashRegister data;

    private TextAreaListener2(d.b.x.a1 textArea, CashRegister data) {
        this.textArea = textArea;
        this.data = data;
    }

    public static d.b.t.k create(d.b.x.a1 textArea, CashRegister data) {
        return new TextAreaListener2(textArea, data);
    }

    @Override
    public void a(d.b.t.i evt) {
        CashRegisterView.access$2300(textArea, data, evt);
    }
}
