package com.lanteno.wewe.guis;

/**
 * Forwards both int values unchanged, in order, to QrScanPage.onValuesChanged.
 */
final class IntValueListener implements d.b.x.k1.e_2 {
    private final QrScanPage owner;

    private IntValueListener(QrScanPage owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.e_2 create(QrScanPage owner) {
        return new IntValueListener(owner);
    }

    @Override
    public void a(int a, int b) {
        QrScanPage.onValuesChanged(owner, a, b);
    }
}
