package com.lanteno.wewe.guis;

/**
 * Adapter that forwards each H event to LotConsumersPanel.handleAction, together with the
 * panel it was created for.
 */
final class ScansLabelUpdater implements d.b.x.k1.b_2 {
    private final LotConsumersPanel owner;

    private ScansLabelUpdater(LotConsumersPanel owner) {
        this.owner = owner;
    }

    /**
     * Constructor is private, so instances come only from this factory.
     */
    public static d.b.x.k1.b_2 create(LotConsumersPanel owner) {
        return new ScansLabelUpdater(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        LotConsumersPanel.handleAction(this.owner, event);
    }
}
