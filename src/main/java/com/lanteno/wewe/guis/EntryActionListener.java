/*
 * Holds a store profile form and a user. H passes both, followed by the event, to the static
 * StoreProfileForm.access$3900, which takes the form as an explicit argument.
 */
package com.lanteno.wewe.guis;

import app.profile.User;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class EntryActionListener implements b_2 {
    private final StoreProfileForm outer;
    private final User userInfos;

    private EntryActionListener(StoreProfileForm outer, User userInfos) {
        this.outer = outer;
        this.userInfos = userInfos;
    }
    
    public static b_2 create(StoreProfileForm outer, User userInfos) {
        return new EntryActionListener(outer, userInfos);
    }

    @Override
    public void H(a_2 evt) {
        StoreProfileForm.access$3900(this.outer, this.userInfos, evt);
    }
}
