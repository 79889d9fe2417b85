/*
 * Bundles a NearbyStoresForm with two d.b.x.q panels, two d.b.x.f labels, a d.b.x.n1.e_2 and a
 * d.b.x.n1.a_2, all fixed at creation. Each H call forwards all seven, plus the event, to
 * NearbyStoresForm.access$3300.
 */
package com.lanteno.wewe.guis;

final
class  SectionActionListener implements d.b.x.k1.b_2 {
    private final NearbyStoresForm owner; private final d.b.x.q panel; private final d.b.x.f labelA; private final d.b.x.q panelB; private final d.b.x.n1.e_2 layout; private final d.b.x.f labelB; private final d.b.x.n1.a_2 button;
    private SectionActionListener(NearbyStoresForm owner, d.b.x.q panel, d.b.x.f labelA, d.b.x.q panelB, d.b.x.n1.e_2 layout, d.b.x.f labelB, d.b.x.n1.a_2 button) { this.owner = owner; this.panel = panel; this.labelA = labelA; this.panelB = panelB; this.layout = layout; this.labelB = labelB; this.button = button; }
    /**
     * create, the constructor and the forwarded call use the same argument order. Swapping two
     * arguments of the same type here would swap them downstream without any error.
     */
    public static d.b.x.k1.b_2 create(final NearbyStoresForm form, final d.b.x.q panel, final d.b.x.f labelA, final d.b.x.q panelB, final d.b.x.n1.e_2 layout, final d.b.x.f labelB, final d.b.x.n1.a_2 button) { return new SectionActionListener(form, panel, labelA, panelB, layout, labelB, button); }
    @Override
    public void H(final d.b.x.k1.a_2 evt) { NearbyStoresForm.access$3300(owner, panel, labelA, panelB, layout, labelB, button, evt); }
}
