package com.lanteno.wewe.guis;

/**
 * Forwards each event to RatingListPage.access$2800 with the page captured at creation.
 */
final class HeaderActionListener implements d.b.x.k1.b_2 {
    private final RatingListPage form;

    private HeaderActionListener(RatingListPage form) {
        this.form = form;
    }

    public static d.b.x.k1.b_2 create(RatingListPage form) {
        return new HeaderActionListener(form);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        RatingListPage.access$2800(form, event);
    }
}
