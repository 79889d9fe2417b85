package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Action listener that passes a click to PublicationPanel.access$2800, together with the
 * panel and comment bound at creation.
 */
final class PriceRangeListener implements d.b.x.k1.b_2 {
    
    public static d.b.x.k1.b_2 create(
        PublicationPanel panel, Comment comment) {
        return new PriceRangeListener(panel, comment);
    }

    private final PublicationPanel owner;
    private final Comment product;

    private PriceRangeListener(PublicationPanel panel, Comment comment) {

        this.owner = panel;
        this.product = comment;
    }

    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        PublicationPanel.access$2800(owner, product, evt);
    }
}
