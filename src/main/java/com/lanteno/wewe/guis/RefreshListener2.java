package com.lanteno.wewe.guis;

/**
 * Holds a RecipeVideoForm and a d.b.x.y panel, and forwards both with each H event to
 * RecipeVideoForm.access$2300.
 */
final class RefreshListener2 implements d.b.x.k1.b_2 {

    private final RecipeVideoForm owner;
    private final d.b.x.y panel;

    private RefreshListener2(RecipeVideoForm o, d.b.x.y pnl) {
        owner = o;
        panel = pnl;
    }

    public static d.b.x.k1.b_2 create(RecipeVideoForm o, d.b.x.y pnl) {
        return new RefreshListener2(o, pnl);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        RecipeVideoForm.access$2300(owner, panel, evt);
    }
}
