package com.lanteno.wewe.guis;

/**
 * Keeps the scan panel and its parent so that each event reaches IssuerScanPanel.closeScanDialog.
 */
final class ScanHeightRefreshListener implements d.b.x.k1.b_2 {

    private final IssuerScanPanel panel;
    private final d.b.x.y parent;

    private ScanHeightRefreshListener(IssuerScanPanel panel, d.b.x.y parent) {
        this.panel = panel;
        this.parent = parent;
    }

    public static d.b.x.k1.b_2 create(IssuerScanPanel panel, d.b.x.y parent) {
        return new ScanHeightRefreshListener(panel, parent);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        IssuerScanPanel.closeScanDialog(panel, 
                parent, event);
    }
}
