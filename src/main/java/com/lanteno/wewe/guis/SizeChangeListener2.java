/*
 * Passes each pair of ints given to a, in the same order, with the captured RatingListPage to
 * RatingListPage.access$2900.
 */
package com.lanteno.wewe.guis;

final
class  SizeChangeListener2 implements d.b.x.k1.e_2 {
    private final RatingListPage owner;
    private SizeChangeListener2(RatingListPage owner) { this.owner = owner; }
    public static d.b.x.k1.e_2 create(final RatingListPage page) { return new SizeChangeListener2(page); }
    @Override
    public void a(final int first, final int second) { RatingListPage.access$2900(owner, first, second); }
}
