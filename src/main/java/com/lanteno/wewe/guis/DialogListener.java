/*
 * Forwards each event it receives, together with the dialog fixed at creation through forDialog,
 * to ProductionSiteListScreen.access$3300.
 */
package com.lanteno.wewe.guis;

final class DialogListener implements d.b.x.k1.b_2 {
    private final d.b.x.s dialog;

    private DialogListener(d.b.x.s dialog) {
        this.dialog = dialog;
    }

    public static d.b.x.k1.b_2 forDialog(d.b.x.s dialog) {
        return new DialogListener(dialog);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt1) {
        ProductionSiteListScreen.access$3300(this.dialog, evt1);
    }
}
