package com.lanteno.wewe.guis;

/**
 * Forwards action events, together with a dialog, to the handler in PublicationForm.
 */
final class DelegatingActionListenerOne implements d.b.x.k1.b_2 {

    /**
     * Dialog passed to the handler.
     */
    private final d.b.x.s target;

    /**
     * Private constructor enforces usage of the static factory method.
     */
    private DelegatingActionListenerOne(d.b.x.s target) {
        this.target = target;
    }

    /**
     * Factory method for creating a new ActionListener instance.
     *
     * @param target dialog passed to the handler.
     * @return a new ActionListener instance.
     */
    public static d.b.x.k1.b_2 create(d.b.x.s target) {
        return new DelegatingActionListenerOne(target);
    }

    /**
     * Passes every event on without filtering. The dialog is stored as given, so a null target
     * reaches the handler as null.
     */
    @Override
    public void H(d.b.x.k1.a_2 evt) {
        PublicationForm.access$3100(
            target,
            evt
        );
    }
}
