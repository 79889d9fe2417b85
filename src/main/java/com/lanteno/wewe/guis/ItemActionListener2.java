/*
 * Wraps a single StoreListPanel reference so it can be registered where a d.b.x.k1.b_2 is
 * expected. The private constructor means instances come only from create.
 */
package com.lanteno.wewe.guis;

/**
 * Forwards each event with its StoreListPanel to StoreListPanel.onSearchAction.
 */
final class ItemActionListener2 implements d.b.x.k1.b_2 {
    private final StoreListPanel owner;

    private ItemActionListener2(StoreListPanel owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(StoreListPanel owner) {
        return new ItemActionListener2(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        StoreListPanel.onSearchAction(this.owner, event);
    }
}
