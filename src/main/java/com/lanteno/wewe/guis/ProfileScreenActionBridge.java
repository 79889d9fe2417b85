package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Every H event reaches ProfileScreen.showImageOptions with the screen given to create.
 */
final class ProfileScreenActionBridge implements b_2 {
    private final ProfileScreen target;

    private ProfileScreenActionBridge(ProfileScreen screen) {
        target = screen;
    }

    public static b_2 create(ProfileScreen screen) {
        return new ProfileScreenActionBridge(screen);
    }

    @Override
    public void H(a_2 event) {
        ProfileScreen.showImageOptions(target, event);
    }
}
