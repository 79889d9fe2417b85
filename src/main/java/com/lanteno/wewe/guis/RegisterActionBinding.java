/*
 * Binds a RegisterForm to a User so that each action calls RegisterForm.access$2300 with that
 * form, that user and the action; both are set once through create.
 */
package com.lanteno.wewe.guis;

import app.profile.User;

final class RegisterActionBinding implements d.b.t.k {
    private final RegisterForm screen;
    private final User model;

    private RegisterActionBinding(RegisterForm screen, User model) {
        this.screen = screen;
        this.model = model;
    }

    public static d.b.t.k create(RegisterForm screen, User model) {
        return new RegisterActionBinding(screen, model);
    }

    @Override
    public void a(d.b.t.i i) {
        RegisterForm.access$2300(this.screen, this.model, i);
    }
}
