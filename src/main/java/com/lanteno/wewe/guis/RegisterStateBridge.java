package com.lanteno.wewe.guis;

import d.b.t.i;
import d.b.t.k;

/**
 * Forwards each a(i) event to RegisterScreen.access$2300 with the screen and user given to create.
 */
final class RegisterStateBridge implements k {
    private final RegisterScreen owner;
    private final app.profile.User model;

    private RegisterStateBridge(RegisterScreen owner, app.profile.User model) {
        this.owner = owner;
        this.model = model;
    }

    public static k create(RegisterScreen owner, app.profile.User model) {
        return new RegisterStateBridge(owner, model);
    }

    @Override
    public void a(i event) {
        RegisterScreen.access$2300(owner, model, event);
    }
}
