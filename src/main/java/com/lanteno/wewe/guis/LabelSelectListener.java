package com.lanteno.wewe.guis;

/**
 * Binds an a1 label and a Publication at creation and passes both, with each event given to a, to
 * the static GameListPage.access$7400.
 */
final class LabelSelectListener implements d.b.t.k {

    private final d.b.x.a1 label;
    private final app.profile.Publication entry;

    private LabelSelectListener(d.b.x.a1 lbl, app.profile.Publication entr) {
        label = lbl;
        entry = entr;
    }

    public static d.b.t.k create(d.b.x.a1 lbl, app.profile.Publication entr) {
        return new LabelSelectListener(lbl, entr);
    }

    @Override
    public void a(d.b.t.i evt) {
        GameListPage.access$7400(label, entry, evt);
    }
}
