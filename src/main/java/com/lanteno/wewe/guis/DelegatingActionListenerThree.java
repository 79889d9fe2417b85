package com.lanteno.wewe.guis;

/**
 * Forwards component action events to the handler in ConsumerListPanel.
 */
final class DelegatingActionListenerThree implements d.b.x.k1.b_2 {

    /**
     * Panel whose handler receives the forwarded action events.
     */
    private final ConsumerListPanel target;

    /**
     * Private constructor enforces usage of the static factory method.
     */
    private DelegatingActionListenerThree(ConsumerListPanel target) {
        this.target = target;
    }

    /**
     * Factory method creating a new instance of this listener.
     *
     * @param target destination for delegated action events.
     * @return listener ready to connect to a component.
     */
    public static d.b.x.k1.b_2 create(ConsumerListPanel target) {
        return new DelegatingActionListenerThree(target);
    }

    /**
     * Passes every event on without filtering. The panel is stored as given, so a null target
     * reaches the handler unchanged.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        ConsumerListPanel.access$2300(
            target,
            evt
        );
    }
}
