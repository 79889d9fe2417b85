/*
 * Stores a NearbyStoresForm and passes it, with each action event, to
 * NearbyStoresForm.onVoucherAction.
 */
package com.lanteno.wewe.guis;

final class VoucherActionListener implements d.b.x.k1.b_2 {

    private final NearbyStoresForm owner;

    private VoucherActionListener(NearbyStoresForm owner) {

       this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(NearbyStoresForm owner) {

        return new VoucherActionListener(owner);
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
                                NearbyStoresForm.onVoucherAction(owner,
                                         evt);
    }
}
