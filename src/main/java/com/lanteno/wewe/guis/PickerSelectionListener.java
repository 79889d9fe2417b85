/*
 * Pairs a picker with a User and, on each call to a, passes both with the event to
 * StoreProfileForm.onPickerAction. The two final fields, set through create, stay the same for the
 * listener's whole lifetime.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class PickerSelectionListener implements d.b.t.k {
    private final d.b.x.r1.k picker;
    private final User userInfos;

    private PickerSelectionListener(d.b.x.r1.k picker, User userInfos) {
        this.picker = picker;
        this.userInfos = userInfos;
    }

    public static d.b.t.k create(d.b.x.r1.k picker, User userInfos) {
        return new PickerSelectionListener(picker, userInfos);
    }

    @Override
    public void a(d.b.t.i evt) {
        StoreProfileForm.onPickerAction(picker, userInfos, evt);
    }
}
