/*
 * Binds a target d.b.x.q, a d.b.x.b0 and an index at creation and forwards them, with both
 * arguments of b, to ConsumerScreenHelper.selectItem. The constructor is private, so outside code
 * gets instances only through create.
 */
package com.lanteno.wewe.guis;

final class ItemActionListener3
        implements d.b.x.n0 {

    private final d.b.x.q target;
    private final d.b.x.b0 area;
    private final int index;

    private ItemActionListener3(
            d.b.x.q target,
            d.b.x.b0 area,
            int index) {
        this.target = target;
        this.area = area;
        this.index = index;
    }

    public static d.b.x.n0 create(
            d.b.x.q target, d.b.x.b0 area, int index) {
        return new ItemActionListener3(
                target,
                area,
                index
        );
    }

    @Override
    public void b(d.b.x.z z, d.b.x.l1.i i) {
        ConsumerScreenHelper.selectItem(
                this.target,
                this.area,
                this.index,
                z,
                i
        );
    }
}
