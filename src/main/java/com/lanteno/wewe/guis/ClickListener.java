/*
 * Carries the context needed to handle an event raised on a GameListPage: the page, a panel, three
 * d.b.x.x values and a MainScreen, all fixed at construction. On each H call it passes them, with
 * the event last, to GameListPage.access$3900, so the handling logic lives on the page.
 */
package com.lanteno.wewe.guis;

final class ClickListener implements d.b.x.k1.b_2 {
    private final GameListPage owner;
    private final d.b.f.e_2 panel;
    private final d.b.x.x firstButton;
    private final d.b.x.x secondButton;
    private final d.b.x.x thirdButton;
    private final MainScreen callback;

    private ClickListener(
        GameListPage owner,
        d.b.f.e_2 panel,
        d.b.x.x firstButton,
        d.b.x.x secondButton,
        d.b.x.x thirdButton,
        MainScreen callback) {
        this.owner = owner;
        this.panel = panel;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.callback = callback;
    }

    /**
     * Returns the object typed as the interface, so callers never name this class.
     */
    public static d.b.x.k1.b_2 create(
        GameListPage owner,
        d.b.f.e_2 panel,
        d.b.x.x firstButton,
        d.b.x.x secondButton,
        d.b.x.x thirdButton,
        MainScreen callback) {
        return new ClickListener(
            owner,
            panel,
            firstButton,
            secondButton,
            thirdButton,
            callback);
    }

    /**
     * Arguments keep the constructor's order, and access$3900 relies on that order.
     */
    @Override
    public void H(d.b.x.k1.a_2 event) {GameListPage.access$3900(
        owner,
        panel,
        firstButton,
        secondButton,
        thirdButton,
        callback,
        event);
    }
}
