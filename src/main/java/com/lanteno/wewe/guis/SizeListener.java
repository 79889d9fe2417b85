/*
 * Relays both ints passed to a, unchanged and in order, together with its QrScanListForm, to
 * QrScanListForm.access$2800.
 */
package com.lanteno.wewe.guis;

final
class  SizeListener implements d.b.x.k1.e_2 {
    private final QrScanListForm owner;
    private SizeListener(QrScanListForm owner) { this.owner = owner; }
    public static d.b.x.k1.e_2 create(final QrScanListForm form) { return new SizeListener(form); }
    @Override
    public void a(final int first, final int second) { QrScanListForm.access$2800(owner, first, second); }
}
