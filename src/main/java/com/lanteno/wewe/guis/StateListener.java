/*
 * Wraps a d.b.x.s fixed at creation. H passes it, together with each incoming event, unchanged to
 * DashboardForm.access$5200.
 */
package com.lanteno.wewe.guis;

final class StateListener implements d.b.x.k1.b_2 {
    private final d.b.x.s source;

    private StateListener(d.b.x.s source) {
        this.source = source;
    }

    public static d.b.x.k1.b_2 create(d.b.x.s source) {
        return new StateListener(source);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        DashboardForm.access$5200(source, evt);
    }
}
