package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;
import d.b.x.s;

/**
 * Forwards H to ProfileForm.deleteBackground with both the form and the s instance given to create.
 */
final class ProfileFormActionBridge implements b_2 {
    private final ProfileForm owner;
    private final s screen;

    private ProfileFormActionBridge(ProfileForm owner, s screen) {
        this.owner = owner;
        this.screen = screen;
    }

    public static b_2 create(ProfileForm owner, s screen) {
        return new ProfileFormActionBridge(owner, screen);
    }

    @Override
    public void H(a_2 event) {
        ProfileForm.deleteBackground(owner, screen, event);
    }
}
