package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Forwards each event to ProfileScreen.goBack together with the screen captured at creation.
 */
final class ConfirmDialogListener implements b_2 {
    private final ProfileScreen screen;

    private ConfirmDialogListener(ProfileScreen screen) {
        this.screen = screen;
    }

    public static b_2 create(ProfileScreen screen) {
        return new ConfirmDialogListener(screen);
    }

    @Override
    public void H(a_2 event) {
        ProfileScreen.goBack(screen, event);
    }
}
