/*
 * Binds a header and a CashRegister, stored in lot from the register parameter, to the d.b.t.k
 * callback type. Each call to a passes them and the event to CashRegisterView.access$2900.
 */
package com.lanteno.wewe.guis;

final class RangeUpdater implements d.b.t.k {
    private final d.b.x.h0 header;

    private final app.profile.CashRegister lot;

    private RangeUpdater(d.b.x.h0 header, app.profile.CashRegister register) {
        this.header = header;
        this.lot = register;
    }

    public static d.b.t.k create(d.b.x.h0 header, app.profile.CashRegister lot) {
        return new RangeUpdater(header, lot);
    }

    @Override
    public void a(d.b.t.i event) {
        CashRegisterView.access$2900(this.header, this.lot, event);
    }
}
