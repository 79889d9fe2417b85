package com.lanteno.wewe.guis;

/**
 * Passes the old and new values of each change to ConsumerListScreen.onSearchTextChanged for its owner.
 */
final class SizeChangeListener implements d.b.x.k1.e_2 {
    private final ConsumerListScreen owner;

    private SizeChangeListener(ConsumerListScreen owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.e_2 create(ConsumerListScreen owner) {
        return new SizeChangeListener(owner);
    }

    @Override
    public void a(int oldValue, int newValue) {
        ConsumerListScreen.onSearchTextChanged(owner, oldValue, newValue);
    }
}
