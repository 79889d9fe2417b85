/*
 * Holds the StoreProfileForm given to create and passes it, with each H event, to the static
 * StoreProfileForm.handleEvent.
 */
package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class StoreProfileActionBridge implements b_2 {
    private final StoreProfileForm target;

    private StoreProfileActionBridge(StoreProfileForm form) {
        target = form;
    }

    public static b_2 create(StoreProfileForm form) {
        return new StoreProfileActionBridge(form);
    }

    @Override
    public void H(a_2 event) {
        StoreProfileForm.handleEvent(target, event);
    }
}
