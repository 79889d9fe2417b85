/*
 * Bridges a d.b.y.n result callback to VoucherFormPanel. It captures the panel, a Manufacturer and
 * a d.b.f.m at creation, and when b gets a value it passes all three with that value, cast to
 * d.b.x.b0, to VoucherFormPanel.access$2900.
 */
package com.lanteno.wewe.guis;

final class ResultCallback implements d.b.y.n {
    private final VoucherFormPanel owner;

    private final app.profile.Manufacturer entry;

    private final d.b.f.m manager;

    private ResultCallback(VoucherFormPanel owner, app.profile.Manufacturer entry, d.b.f.m manager) {
        this.owner = owner;
        this.entry = entry;
        this.manager = manager;
    }

    public static d.b.y.n create(VoucherFormPanel owner, app.profile.Manufacturer entry, d.b.f.m manager) {
        return new ResultCallback(owner, entry, manager);
    }

    @Override
    public void b(Object value) {
        // The cast lets null through, but any value that is not a d.b.x.b0 throws
        // ClassCastException before access$2900 is reached.
        VoucherFormPanel.access$2900(this.owner, this.entry, this.manager, (d.b.x.b0) value);
    }
}
