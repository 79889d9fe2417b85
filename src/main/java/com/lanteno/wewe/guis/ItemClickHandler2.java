/*
 * Instances come only from the static create, since the constructor is private, and keep their two
 * references for life: the final fields mean every a call sees the pair captured at creation.
 */
package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/**
 * Forwards events to PostView.access$3700, with the label entry and Subcomment captured at
 * creation.
 */
final class ItemClickHandler2 implements d.b.t.k {
    private final d.b.f.k labelEntry;
    private final Subcomment itemData;

    private ItemClickHandler2(d.b.f.k labelEntry, Subcomment itemData) {
        this.labelEntry = labelEntry;
        this.itemData = itemData;
    }

    public static d.b.t.k create(d.b.f.k labelEntry, Subcomment itemData) {
        return new ItemClickHandler2(labelEntry, itemData);
    }

    @Override
    public void a(d.b.t.i event) {
        PostView.access$3700(this.labelEntry, this.itemData, event);
    }
}
