package com.lanteno.wewe.guis;

import d.b.x.k1.e_2;

/**
 * Passes width and height unchanged, in that order, to LotteryScreen.access$3100.
 */
final class LotterySizeBridge implements e_2 {
    private final LotteryScreen target;

    private LotterySizeBridge(LotteryScreen screen) {
        target = screen;
    }

    public static e_2 create(LotteryScreen screen) {
        return new LotterySizeBridge(screen);
    }

    @Override
    public void a(int width, int height) {
        LotteryScreen.access$3100(target, width, height);
    }
}
