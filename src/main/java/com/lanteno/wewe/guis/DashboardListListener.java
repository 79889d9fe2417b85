/*
 * Captures a DashboardForm and a d.b.x.q through create, the only way in since the constructor is
 * private, and passes both with each H event to DashboardForm.onItemAction.
 */
package com.lanteno.wewe.guis;

final class DashboardListListener implements d.b.x.k1.b_2 {
    private final DashboardForm owner;
    private final d.b.x.q list;

    private DashboardListListener(DashboardForm owner, d.b.x.q list) {
        this.owner = owner;
        this.list = list;
    }

    public static d.b.x.k1.b_2 create(DashboardForm owner, d.b.x.q list) {
        return new DashboardListListener(owner, list);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        DashboardForm.onItemAction(this.owner, this.list, event);
    }
}
