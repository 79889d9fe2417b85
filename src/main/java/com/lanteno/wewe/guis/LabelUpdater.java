/*
 * Binds a d.b.x.f label and a Comment, both fixed at creation, to the d.b.t.k callback type, so
 * each call to a passes them and the event to PostView.access$3000.
 */
package com.lanteno.wewe.guis;

final class LabelUpdater implements d.b.t.k {
    private final d.b.x.f label;

    private final app.profile.Comment lot;

    private LabelUpdater(d.b.x.f label, app.profile.Comment lot) {
        this.label = label;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.x.f label, app.profile.Comment lot) {
        return new LabelUpdater(label, lot);
    }

    @Override
    public void a(d.b.t.i event) {
        PostView.access$3000(this.label, this.lot, event);
    }
}
