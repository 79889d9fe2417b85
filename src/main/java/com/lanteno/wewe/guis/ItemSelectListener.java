/*
 * Pairs a WinnerPrizePanel with one d.b.x.b0 item at creation and implements d.b.x.n0. Each b call
 * passes that pair, the source and the event to WinnerPrizePanel.access$2300.
 */
package com.lanteno.wewe.guis;

final class ItemSelectListener implements d.b.x.n0 {
    private final WinnerPrizePanel owner;

    private final d.b.x.b0 item;

    private ItemSelectListener(WinnerPrizePanel owner, d.b.x.b0 item) {
        this.owner = owner;
        this.item = item;
    }

    public static d.b.x.n0 create(WinnerPrizePanel owner, d.b.x.b0 item) {
        return new ItemSelectListener(owner, item);
    }

    @Override
    public void b(d.b.x.z source, d.b.x.l1.i event) {
        WinnerPrizePanel.access$2300(this.owner, this.item, source, event);
    }
}
