/*
 * Implements a of d.b.t.k by passing the bound Publication, button and two icons, together with
 * the incoming argument, to DashboardForm.access$7000.
 */
package com.lanteno.wewe.guis;

final class RequestCompletionListener implements d.b.t.k {
    private final app.profile.Publication lot;
    private final d.b.x.x leftIcon;
    private final d.b.x.f button;
    private final d.b.x.x rightIcon;

    /**
     * The constructor takes button before leftIcon and rightIcon, as create does; both icons share
     * one type, so swapping them at a call site still compiles but exchanges them.
     */
    private RequestCompletionListener(final app.profile.Publication lot, final d.b.x.f button, final d.b.x.x leftIcon,
                                      final d.b.x.x rightIcon) {
        this.lot = lot;
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public static d.b.t.k create(final app.profile.Publication lot, final d.b.x.f button, final d.b.x.x leftIcon,
                           final d.b.x.x rightIcon) {
        return new RequestCompletionListener(lot, button, leftIcon, rightIcon);
    }

    @Override
    public void a(final d.b.t.i arg0) {
        DashboardForm.access$7000(this.lot, this.button, this.leftIcon, this.rightIcon, arg0);
    }
}
