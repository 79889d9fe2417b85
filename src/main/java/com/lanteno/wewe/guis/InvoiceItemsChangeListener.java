/*
 * Implements the two-int e_2 callback by passing type and index unchanged, with the stored panel,
 * to ConsumerListPanel.relayoutInvoiceItems.
 */
package com.lanteno.wewe.guis;

final class InvoiceItemsChangeListener implements d.b.x.k1.e_2 {

    private final ConsumerListPanel panel;

    private InvoiceItemsChangeListener(ConsumerListPanel panel) {
        this.panel = panel;
    }

    public static d.b.x.k1.e_2 create(ConsumerListPanel panel) {
        return new InvoiceItemsChangeListener(panel);
    }

    @Override
    public void a(int type, int index) {
        ConsumerListPanel.relayoutInvoiceItems(panel, type, index);
    }
}
