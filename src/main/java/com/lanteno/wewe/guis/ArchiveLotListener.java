package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Passes the owner and user fixed at creation, along with the argument of b, to
 * ProfileForm.applyLogo. An argument that is not a d.b.x.b0 throws ClassCastException.
 */
final class ArchiveLotListener
        implements d.b.y.n {

    private final ProfileForm owner;
    private final User lot;

    private ArchiveLotListener(ProfileForm owner, User lot) {
        this.owner = owner;
        this.lot = lot;
    }

    public static d.b.y. n create(
            ProfileForm owner, User lot) {
        return new ArchiveLotListener(
                owner,
                lot
        );
    }

    @Override
    public void b(Object o) {
        ProfileForm.applyLogo(
                this.owner,
                this.lot,
                (d.b.x.b0) o
        );
    }
}
