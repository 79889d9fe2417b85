/*
 * Change listener that passes each event, with the d.b.f.m owner and User bound by create, to
 * StoreProfileForm.access$2900 and does nothing else.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class SaveListener implements d.b.t.k {
    private final d.b.f.m owner;
    private final User entity;

    private SaveListener(d.b.f.m owner, User entity) {
        this.owner = owner;
        this.entity = entity;
    }

    public static d.b.t.k create(d.b.f.m owner, User entity) {
        return new SaveListener(owner, entity);
    }

    @Override
    public void a(d.b.t.i event) {
        StoreProfileForm.access$2900(owner, entity, event);
    }
}
