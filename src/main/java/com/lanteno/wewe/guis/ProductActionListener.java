package com.lanteno.wewe.guis;

/**
 * Holds a QrCampaignForm, a d.b.x.k value and a Dilemma fixed at creation. On every H event it
 * forwards all three, with the event, to QrCampaignForm.access$3200.
 */
final class ProductActionListener implements d.b.x.k1.b_2 {

    private final QrCampaignForm owner;
    private final d.b.x.k source;
    private final app.profile.Dilemma item;

    private ProductActionListener(QrCampaignForm o, d.b.x.k src, app.profile.Dilemma it) {
        owner = o;
        source = src;
        item = it;
    }

    public static d.b.x.k1.b_2 create(QrCampaignForm o, d.b.x.k src, app.profile.Dilemma it) {
        return new ProductActionListener(o, src, it);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        QrCampaignForm.access$3200(owner, source, item, evt);
    }
}
