/*
 * create captures one CashRegister, and each H call passes that register with the event to
 * CashRegisterView.access$2800, so an instance always serves the same register.
 */
package com.lanteno.wewe.guis;

import app.profile.CashRegister;

/**
 * Passes each event to CashRegisterView.access$2800 together with the CashRegister captured at
 * creation.
 */
final class ClientsActionListener implements d.b.x.k1.b_2 {
    private final CashRegister item;

    private ClientsActionListener(CashRegister item) {
        this.item = item;
    }

    public static d.b.x.k1.b_2 create(CashRegister item) {
        return new ClientsActionListener(item);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        CashRegisterView.access$2800(item, evt);
    }
}
