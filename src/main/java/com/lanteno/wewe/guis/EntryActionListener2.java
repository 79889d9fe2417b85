/*
 * Holds a lots form and a store QR code entry. H forwards both, followed by the event, to the
 * static LotsForm.access$4200, in that argument order.
 */
package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class EntryActionListener2 implements b_2 {
    private final LotsForm outer;
    private final StoreQrCode entry;

    private EntryActionListener2(LotsForm outer, StoreQrCode entry) {
        this.outer = outer;
        this.entry = entry;
    }
    
    public static b_2 create(LotsForm outer, StoreQrCode entry) {
        return new EntryActionListener2(outer, entry);
    }

    @Override
    public void H(a_2 evt) {
        LotsForm.access$4200(this.outer, this.entry, evt);
    }
}
