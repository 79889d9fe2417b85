package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Forwards each event to ProfileForm.showPhotoOptions with the form captured at creation.
 */
final class SaveSiteListener implements b_2 {
    private final ProfileForm form;

    private SaveSiteListener(ProfileForm form) {
        this.form = form;
    }

    public static b_2 create(ProfileForm form) {
        return new SaveSiteListener(form);
    }

    @Override
    public void H(a_2 event) {
        ProfileForm.showPhotoOptions(form, event);
    }
}
