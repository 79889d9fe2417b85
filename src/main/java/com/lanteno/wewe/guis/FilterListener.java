/*
 * Adapts a ProductionSiteListScreen and one d.b.x.s panel, both fixed at creation, to the
 * d.b.x.k1.b_2 listener type, so each H call passes that pair and the event to
 * ProductionSiteListScreen.access$3400.
 */
package com.lanteno.wewe.guis;

final class FilterListener implements d.b.x.k1.b_2 {
    private final ProductionSiteListScreen owner;
    private final d.b.x.s panel;

    private FilterListener(ProductionSiteListScreen owner, d.b.x.s panel) {
        this.owner = owner;
        this.panel = panel;
    }

    public static d.b.x.k1.b_2 create(ProductionSiteListScreen owner, d.b.x.s panel) {
        return new FilterListener(owner, panel);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ProductionSiteListScreen.access$3400(this.owner, this.panel, event);
    }
}
