package com.lanteno.wewe.guis;

/**
 * Forwards every action to CashRegisterView.access$3300 for the view given at creation.
 */
final class CashRegisterActionListener implements d.b.x.k1.b_2 {
    private final CashRegisterView handler;

    private CashRegisterActionListener(CashRegisterView handler) {
        this.handler = handler;
    }

    public static d.b.x.k1.b_2 create(CashRegisterView handler) {
        return new CashRegisterActionListener(handler);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        CashRegisterView.access$3300(this.handler, event);
    }
}
