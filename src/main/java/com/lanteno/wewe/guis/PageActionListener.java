/*
 * Keeps a MainScreen and forwards it, with each event H receives, to DashboardForm.access$8600 and
 * not to a method of MainScreen.
 */
package com.lanteno.wewe.guis;

final class PageActionListener implements d.b.x.k1.b_2 {
    private final MainScreen controller;

    private PageActionListener(final MainScreen controller) {
        this.controller = controller;
    }

    public static d.b.x.k1.b_2 create(final MainScreen controller) {
        return new PageActionListener(controller);
    }

    @Override
    public void H(final d.b.x.k1.a_2 arg0) {
        DashboardForm.access$8600(this.controller, arg0);
    }
}
