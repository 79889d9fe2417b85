/*
 * Every action event goes to DashboardForm.onDismiss through one shared instance, since the
 * listener holds no state.
 */
package com.lanteno.wewe.guis;

final class DismissListener implements d.b.x.k1.b_2 {

    private static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {

    }

    public static d.b.x.k1.b_2 instance() {

        return INSTANCE;
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
        DashboardForm.onDismiss(evt);
    }
}
