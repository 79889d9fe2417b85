package com.lanteno.wewe.guis;

/**
 * Listener tied to one VoucherListScreen. Every event goes to VoucherListScreen.onAddVoucher for
 * that screen.
 */
final class VoucherListEventRelay implements d.b.x.k1.b_2 {
    private final VoucherListScreen prizeScreen;

    private VoucherListEventRelay(VoucherListScreen prizeScreen) {
        this.prizeScreen = prizeScreen;
    }

    public static d.b.x.k1.b_2 create(VoucherListScreen prizeScreen) {
        return new VoucherListEventRelay(prizeScreen);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        VoucherListScreen.onAddVoucher(this.prizeScreen, ev);
    }
}
