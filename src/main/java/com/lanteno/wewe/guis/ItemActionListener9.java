/*
 * Holds a VoucherFormPanel and a Manufacturer fixed at creation through create. On each event it
 * hands both, together with the event, to VoucherFormPanel.access$2800, so each instance is bound
 * to one manufacturer.
 */
package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

final class ItemActionListener9 implements d.b.x.k1.b_2 {
    private final VoucherFormPanel screen;

    private final Manufacturer item;

    private ItemActionListener9(VoucherFormPanel screen, Manufacturer item) {
        this.screen = screen;
        this.item = item;
    }

    public static d.b.x.k1.b_2 create(VoucherFormPanel screen, Manufacturer item) {
        return new ItemActionListener9(screen, item);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt1) {
        VoucherFormPanel.access$2800(this.screen, this.item, evt1);
    }
}
