/*
 * Wraps a StoreProfileForm and a dialog in a listener made through the static create factory; each
 * event passed to H is forwarded, with both captured values, to StoreProfileForm.access$4100.
 */
package com.lanteno.wewe.guis;

final class DialogActionListener implements d.b.x.k1.b_2 {
    private final StoreProfileForm owner;
    private final d.b.x.s dialog;

    private DialogActionListener(final StoreProfileForm owner, final d.b.x.s dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public static d.b.x.k1.b_2 create(final StoreProfileForm owner, final d.b.x.s dialog) {
        return new DialogActionListener(owner, dialog);
    }

    @Override
    public void H(final d.b.x.k1.a_2 event) {
        StoreProfileForm.access$4100(this.owner, this.dialog, event);
    }
}
