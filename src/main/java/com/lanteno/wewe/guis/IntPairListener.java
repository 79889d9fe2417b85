package com.lanteno.wewe.guis;

/**
 * Both int arguments go unchanged, in order, to LotConsumersPanel.handleDataChange for the stored
 * target.
 */
final class IntPairListener implements d.b.x.k1.e_2 {
    private final LotConsumersPanel target;

    private IntPairListener(LotConsumersPanel target) {
        this.target = target;
    }

    public static d.b.x.k1.e_2 create(LotConsumersPanel target) {
        return new IntPairListener(target);
    }

    @Override
    public void a(int evt1, int evt2) {
        LotConsumersPanel.handleDataChange(target, evt1, evt2);
    }
}
