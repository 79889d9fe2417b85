/*
 * Shared listener, reached through getInstance, that hands every event to DashboardForm.onDraw; it
 * holds no state, so one instance serves all callers.
 */
package com.lanteno.wewe.guis;

final class ImageDrawListener implements d.b.x.k1.b_2 {
    private static final ImageDrawListener INSTANCE = new ImageDrawListener();

    private ImageDrawListener() {
    }

    public static d.b.x.k1.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        DashboardForm.onDraw(event);
    }
}
