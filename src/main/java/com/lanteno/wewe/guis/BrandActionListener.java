/*
 * Action listener that passes every event to RegisterForm.access$2900 together with the
 * RegisterForm and User bound by create; the two fields are final and are set only once.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class BrandActionListener implements d.b.x.k1.b_2 {
    private final RegisterForm owner;
    private final User entity;

    private BrandActionListener(RegisterForm owner, User entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public static d.b.x.k1.b_2 create(RegisterForm owner, User entity) {
        return new BrandActionListener(owner, entity);
    }

    @Override
    public void H(d.b.x.k1.a_2 ev) {
        RegisterForm.access$2900(owner, entity, ev);
    }
}
