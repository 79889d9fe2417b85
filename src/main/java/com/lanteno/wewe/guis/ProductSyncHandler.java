/*
 * Makes a k handler from a text area and a Dilemma. Each event passes both, unchanged, to
 * ConsumerScreenHelper.applyInvoiceItemText with the event.
 */
package com.lanteno.wewe.guis;

final class ProductSyncHandler implements d.b.t.k {

    private final d.b.x.a1 textArea;
    private final app.profile.Dilemma dilemma;

    private ProductSyncHandler(d.b.x.a1 textArea, app.profile.Dilemma dilemma) {
        this.textArea = textArea;
        this.dilemma = dilemma;
    }

    public static d.b.t.k create(d.b.x.a1 textArea, app.profile.Dilemma dilemma) {
        return new ProductSyncHandler(textArea, dilemma);
    }

    @Override
    public void a(d.b.t.i event) {
        ConsumerScreenHelper.applyInvoiceItemText(textArea, dilemma, event);
    }

}
