package com.lanteno.wewe.guis;

/**
 * Pairs an owner and a comment and forwards every event to PubCommentPanel.onCommentLastNameChanged with both.
 */
final class MinPriceCallback implements d.b.t.k {
    private final d.b.f.k owner;

    private final app.profile.Comment lot;

    private MinPriceCallback(d.b.f.k owner, app.profile.Comment lot) {
        this.owner = owner;
        this.lot = lot;
    }

    public static d.b.t.k create(d.b.f.k owner, app.profile.Comment lot) {
        return new MinPriceCallback(owner, lot);
    }

    @Override
    public void a(d.b.t.i evt) {
        PubCommentPanel.onCommentLastNameChanged(this.owner, this.lot, evt);
    }
}
