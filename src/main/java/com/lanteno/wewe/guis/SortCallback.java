/*
 * Binds a d.b.f.k and a Comment, both fixed at creation, to the d.b.t.k callback type, so each
 * call to a passes them and the event to PostPanel.access$3400.
 */
package com.lanteno.wewe.guis;

final class SortCallback implements d.b.t.k {
    private final d.b.f.k owner;

    private final app.profile.Comment lot;

    private SortCallback(d.b.f.k owner, app.profile.Comment lot) {
        this.owner = owner;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.f.k owner, app.profile.Comment lot) {
        return new SortCallback(owner, lot);
    }

    @Override
    public void a(d.b.t.i evt) {
        PostPanel.access$3400(this.owner, this.lot, evt);
    }
}
