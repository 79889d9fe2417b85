/*
 * Adapts a GameListPage to the d.b.x.k1.b_2 interface: each H call hands its event, with the held
 * page, to GameListPage.access$5300.
 */
package com.lanteno.wewe.guis;

final class ActionForwarder implements d.b.x.k1.b_2 {
    private final GameListPage owner;

    private ActionForwarder(GameListPage owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(GameListPage owner) {
        return new ActionForwarder(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        GameListPage.access$5300(owner, event);
    }
}
