/*
 * Carries a StoreProfileForm, a User and a c1 view item supplied to create; each H call passes all
 * three, in that order, with the event to StoreProfileForm.access$3600, and the listener holds no
 * other state.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.x.c1;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class SiteActionListener implements b_2 {
    private final StoreProfileForm owner;
    private final User user;
    private final c1 view;

    private SiteActionListener(StoreProfileForm ownerForm, User userInfo, c1 viewItem) {
        this.owner = ownerForm;
        this.user = userInfo;
        this.view = viewItem;
    }

    public static b_2 create(StoreProfileForm ownerForm, User userInfo, c1 viewItem) {
        return new SiteActionListener(ownerForm, userInfo, viewItem);
    }

    @Override
    public void H(a_2 event) {
        StoreProfileForm.access$3600(owner, user, view, event);
    }
}
