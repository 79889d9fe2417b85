/*
 * Keeps a text area and a subcomment from create, the only way to build one, and on each call to a
 * passes both, with the received property, to PostView.access$3900.
 */
package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/**
 * Property change listener that hands the text area, the subcomment and the changed property to
 * PostView.access$3900, which copies the reply text into the area.
 */
final class SubcommentEntryListener implements d.b.t.k {
    private final d.b.x.a1 area;
    private final Subcomment comment;

    private SubcommentEntryListener(d.b.x.a1 area, Subcomment comment) {
        this.area = area;
        this.comment = comment;
    }

    public static d.b.t.k create(d.b.x.a1 area, Subcomment comment) {
        return new SubcommentEntryListener(area, comment);
    }

    @Override
    public void a(d.b.t.i property) {
        PostView.access$3900(area, comment, property);
    }
}
