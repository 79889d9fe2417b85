package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

/**
 * Forwards each event to VoucherListScreen.onCouponsChanged with the owner, the manufacturer and
 * both row containers captured at creation. The containers are passed in constructor order.
 */
final class RowsEventCallback implements d.b.t.k {
    private final VoucherListScreen owner;
    private final Manufacturer source;
    private final d.b.x.q rows;
    private final d.b.x.q otherRows;

    private RowsEventCallback(VoucherListScreen owner, Manufacturer source, d.b.x.q rows, d.b.x.q otherRows) {
        this.owner = owner;
        this.source = source;
        this.rows = rows;
        this.otherRows = otherRows;
    }

    public static d.b.t.k create(VoucherListScreen owner, Manufacturer source, d.b.x.q rows, d.b.x.q otherRows) {
        return new RowsEventCallback(owner, source, rows, otherRows);
    }

    @Override
    public void a(d.b.t.i event) {
        VoucherListScreen.onCouponsChanged(owner, source, rows, otherRows, event);
    }
}
