/*
 * Captures a view and a Publication at creation and passes every event it receives to
 * PublicationPanel2.access$4000 together with both.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class ItemActionListener7 implements d.b.t.k {
    private final d.b.f.p view;
    private final Publication item;

    private ItemActionListener7(d.b.f.p view, Publication item) {
        this.view = view;
        this.item = item;
    }

    /**
     * The sole way to obtain an instance, because the constructor is private.
     */
    public static d.b.t.k create(d.b.f.p view, Publication item) {
        return new ItemActionListener7(view, item);
    }

    @Override
    public void a(d.b.t.i evt) {
        PublicationPanel2.access$4000(view, item, evt);
    }
}
