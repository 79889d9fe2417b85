package com.lanteno.wewe.guis;

import app.profile.Dilemma;

/**
 * Adapter that captures six components and a campaign. Each H event is forwarded to
 * QrCampaignForm.access$3400.
 */
final class ItemButtonHandler implements d.b.x.k1.b_2 {
    private final QrCampaignForm owner;
    private final d.b.x.k label1;
    private final d.b.x.k label2;
    private final d.b.x.k label3;
    private final d.b.x.k label4;
    private final d.b.x.k label5;
    private final d.b.x.k label6;
    private final Dilemma item;

    private ItemButtonHandler(
            QrCampaignForm owner,
            d.b.x.k label1,
            d.b.x.k label2,
            d.b.x.k label3,
            d.b.x.k label4,
            d.b.x.k label5,
            d.b.x.k label6,
            Dilemma item) {
        this.owner = owner;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.item = item;
    }

    public static d.b.x.k1.b_2 create(
            QrCampaignForm owner,
            d.b.x.k label1,
            d.b.x.k label2,
            d.b.x.k label3,
            d.b.x.k label4,
            d.b.x.k label5,
            d.b.x.k label6,
            Dilemma item) {
        return new ItemButtonHandler(
                owner,
                label1,
                label2,
                label3,
                label4,
                label5,
                label6,
                item);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        // The labels are passed in the order label1 to label6. Swapping arguments in create or
        // here changes which component access$3400 receives in each position.
        QrCampaignForm.access$3400(
                this.owner,
                this.label1,
                this.label2,
                this.label3,
                this.label4,
                this.label5,
                this.label6,
                this.item,
                event);
    }
}
