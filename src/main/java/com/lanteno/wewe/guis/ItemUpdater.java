package com.lanteno.wewe.guis;

import app.profile.Comment;

/**
 * Same shape as PriceRangeUpdater but for a Comment: a passes label, item and its argument to
 * PostView.access$2900.
 */
final class ItemUpdater
        implements d.b.t.k {

    private final d.b.x.a1 label;
    private final Comment item;

    private ItemUpdater(
            d.b.x.a1 label, Comment item) {
        this.label = label;
        this.item = item;
    }

    public static d.b.t.k create(
            d.b.x.a1 label, Comment item) {
        return new ItemUpdater(
                label,
                item
        );
    }

    @Override
    public void a(d.b.t.i i) {
        PostView.access$2900(
                this.label,
                this.item,
                i
        );
    }
}
