/*
 * Holds a RegistrationFormPage and a User fixed at creation and forwards every event it receives
 * to RegistrationFormPage.access$2800 together with them.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class ReviewSaveListener implements d.b.t.k {
    private final RegistrationFormPage page;
    private final User userInfos;

    private ReviewSaveListener(RegistrationFormPage page, User userInfos) {
        this.page = page;
        this.userInfos = userInfos;
    }

    /**
     * The sole entry point, since the constructor is private.
     */
    public static d.b.t.k create(RegistrationFormPage page, User userInfos) {
        return new ReviewSaveListener(page, userInfos);
    }

    @Override
    public void a(d.b.t.i evt) {
        RegistrationFormPage.access$2800(page, userInfos, evt);
    }

}
