/*
 * Keeps no state, so one shared INSTANCE, handed out by getInstance, forwards every event to
 * GameListPage.handleEvent.
 */
package com.lanteno.wewe.guis;

final class SingletonActionHandler implements d.b.x.k1.b_2 {
    private static final SingletonActionHandler INSTANCE = new SingletonActionHandler();

    private SingletonActionHandler() {
    }

    public static d.b.x.k1.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        GameListPage.handleEvent(event);
    }
}
