package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.x.c1;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Keeps the profile form, user and swipe button, so that a click can forward all three to
 * ProfileForm.updateSlogan with the event.
 */
final class SwipeActionListener2 implements b_2 {
    private final ProfileForm outer;
    private final User userInfos;
    private final c1 button;

    private SwipeActionListener2(ProfileForm outer, User userInfos, c1 button) {
        this.outer = outer;
        this.userInfos = userInfos;
        this.button = button;
    }
    
    public static b_2 create(ProfileForm outer, User userInfos, c1 button) {
        return new SwipeActionListener2(outer, userInfos, button);
    }

    @Override
    public void H(a_2 evt) {
        ProfileForm.updateSlogan(this.outer, this.userInfos, this.button, evt);
    }
}
