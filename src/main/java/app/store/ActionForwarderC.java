/*
 * Relays each event given to H, with the screen fixed at creation, to ServerApi.dispatchC; create
 * is the only way to build one.
 */
package app.store;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.s;

final class ActionForwarderC implements b_2 {
    private final s screen;

    private ActionForwarderC(s screen) {
        this.screen = screen;
    }

    public static b_2 create(s screen) {
        return new ActionForwarderC(screen);
    }

    @Override
    public void H(a_2 event) {
        ServerApi.dispatchC(this.screen, event);
    }
}
