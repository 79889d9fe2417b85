package com.lanteno.wewe.guis;

/**
 * Action listener that holds one GameCreationTask and passes it with each event to the static
 * handler.
 */
final class TabActionHandler implements d.b.x.k1.b_2 {
    private final GameCreationTask screen;

    private TabActionHandler(GameCreationTask screen) {
        this.screen = screen;
    }

    public static d.b.x.k1.b_2 create(GameCreationTask task) {
        return new TabActionHandler(task);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        GameCreationTask.handleAction(screen, event);
    }
}
