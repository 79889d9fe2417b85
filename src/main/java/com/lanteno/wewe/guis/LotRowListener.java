/*
 * Captures a StoreProfileForm and twelve components at creation: three d.b.x.r1.k, seven d.b.x.c1
 * and two d.b.x.a1. It acts as a d.b.x.k1.b_2 that passes all of them, with each event, to
 * StoreProfileForm.access$3300. No state changes after construction; every H call sends the same
 * references.
 */
package com.lanteno.wewe.guis;

final class LotRowListener implements d.b.x.k1.b_2 {
    private final StoreProfileForm owner;

    private final d.b.x.r1.k left;

    private final d.b.x.c1 mutable;

    private final d.b.x.c1 mutable_2;

    private final d.b.x.c1 mutable_3;

    private final d.b.x.c1 mutable_4;

    private final d.b.x.c1 mutable_5;

    private final d.b.x.c1 mutable_6;

    private final d.b.x.r1.k center;

    private final d.b.x.a1 label;

    private final d.b.x.a1 label_2;

    private final d.b.x.c1 mutable_7;

    private final d.b.x.r1.k right;

    private LotRowListener(StoreProfileForm owner, d.b.x.r1.k left, d.b.x.c1 mutable,
            d.b.x.c1 mutable_2, d.b.x.c1 mutable_3, d.b.x.c1 mutable_4,
            d.b.x.c1 mutable_5, d.b.x.c1 mutable_6,
            d.b.x.r1.k center, d.b.x.a1 label, d.b.x.a1 label_2,
            d.b.x.c1 mutable_7, d.b.x.r1.k right) {
        this.owner = owner;
        this.left = left;
        this.mutable = mutable;
        this.mutable_2 = mutable_2;
        this.mutable_3 = mutable_3;
        this.mutable_4 = mutable_4;
        this.mutable_5 = mutable_5;
        this.mutable_6 = mutable_6;
        this.center = center;
        this.label = label;
        this.label_2 = label_2;
        this.mutable_7 = mutable_7;
        this.right = right;
    }

    public static d.b.x.k1.b_2 create(StoreProfileForm owner, d.b.x.r1.k left,
            d.b.x.c1 mutable, d.b.x.c1 mutable_2,
            d.b.x.c1 mutable_3, d.b.x.c1 mutable_4,
            d.b.x.c1 mutable_5, d.b.x.c1 mutable_6,
            d.b.x.r1.k center, d.b.x.a1 label,
            d.b.x.a1 label_2, d.b.x.c1 mutable_7,
            d.b.x.r1.k right) {
        return new LotRowListener(owner, left, mutable, mutable_2, mutable_3, mutable_4,
                mutable_5, mutable_6, center, label, label_2, mutable_7, right);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        // Arguments go out in the order the constructor received them. Several neighbouring
        // parameters share the type d.b.x.c1 or d.b.x.r1.k, so reordering them still compiles but
        // hands the wrong component to access$3300.
        StoreProfileForm.access$3300(this.owner, this.left, this.mutable, this.mutable_2,
                this.mutable_3, this.mutable_4, this.mutable_5, this.mutable_6, this.center,
                this.label, this.label_2, this.mutable_7, this.right, event);
    }
}
