package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Forwards each event to AccountInfoScreen.onValidate, passing the screen and user
 * captured at creation.
 */
final class ItemActionListener5 implements d.b.x.k1.b_2 {
    private final AccountInfoScreen form;
    private final User data;

    private ItemActionListener5(AccountInfoScreen form, User data) {
        this.form = form;
        this.data = data;
    }

    public static d.b.x.k1.b_2 create(AccountInfoScreen form, User data) {
        return new ItemActionListener5(form, data);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        AccountInfoScreen.onValidate(form, data, event);
    }
}
