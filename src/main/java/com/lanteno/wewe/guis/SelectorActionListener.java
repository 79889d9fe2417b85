/*
 * Wraps one Manufacturer so that every H event calls VoucherListScreen.openProduction with it and
 * the event. Instances are made only through create.
 */
package com.lanteno.wewe.guis;

import app.profile.Manufacturer;

final class SelectorActionListener implements d.b.x.k1.b_2
{
    private final Manufacturer store;
    
    private SelectorActionListener(final Manufacturer store) {
        this.store = store;
    }
    
    public static d.b.x.k1.b_2 create(final Manufacturer store) {
        return new SelectorActionListener(store);
    }
    
    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        VoucherListScreen.openProduction(this.store, evt);
    }
}
