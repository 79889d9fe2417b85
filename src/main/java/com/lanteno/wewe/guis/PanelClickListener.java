package com.lanteno.wewe.guis;

/**
 * Captures a d.b.x.e1 instance and passes it, with each H event, to the static
 * GameListPage.access$2900.
 */
final class PanelClickListener implements d.b.x.k1.b_2 {

    private final d.b.x.e1 panel;

    private PanelClickListener(d.b.x.e1 p) {
        panel = p;
    }

    public static d.b.x.k1.b_2 create(d.b.x.e1 pnl) {
        return new PanelClickListener(pnl);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        GameListPage.access$2900(panel, evt);
    }
}
