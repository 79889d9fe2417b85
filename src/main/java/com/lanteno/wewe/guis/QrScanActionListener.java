package com.lanteno.wewe.guis;

/**
 * Forwards every action to ManufacturerScansForm.access$2300 for the page given at creation.
 */
final class QrScanActionListener implements d.b.x.k1.b_2 {
    private final ManufacturerScansForm handler;

    private QrScanActionListener(ManufacturerScansForm handler) {
        this.handler = handler;
    }

    public static d.b.x.k1.b_2 create(ManufacturerScansForm handler) {
        return new QrScanActionListener(handler);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ManufacturerScansForm.access$2300(this.handler, event);
    }
}
