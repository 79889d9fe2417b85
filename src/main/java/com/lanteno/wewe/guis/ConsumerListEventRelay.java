/*
 * Turns a static handler into a b_2 listener instance by storing the one screen reference that
 * handler needs; the private constructor makes create the only entry point.
 */
package com.lanteno.wewe.guis;

/**
 * Listener tied to one ConsumerListScreen. Every event goes to ConsumerListScreen.onSearchCommand.
 */
final class ConsumerListEventRelay implements d.b.x.k1.b_2 {
    private final ConsumerListScreen screen;

    private ConsumerListEventRelay(ConsumerListScreen screen) {
        this.screen = screen;
    }

    public static d.b.x.k1.b_2 create(ConsumerListScreen screen) {
        return new ConsumerListEventRelay(screen);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        // The screen is passed explicitly because onSearchCommand is static and has no instance of
        // its own to act on.
        ConsumerListScreen.onSearchCommand(this.screen, ev);
    }
}
