package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Passes the received image, together with a user, to the handler in StoreProfileForm.
 */
final class ResultCallbackListener implements d.b.y.n{

    /**
     * Form whose handler receives the image.
     */
    private final StoreProfileForm owner;

    /**
     * User passed to the handler.
     */
    private final User user;

    /**
     * Private constructor enforces creation through the factory method.
     */
    private ResultCallbackListener(StoreProfileForm owner,User user) {
        this.owner = owner;
        this.user = user;
    }

    /**
     * Creates and returns a new callback handler instance.
     *
     * @param owner form whose handler receives the image.
     * @param user user passed to the handler.
     * @return callback initialized with given references.
     */
    public static d.b.y.n create(StoreProfileForm owner, User user) {
        return new ResultCallbackListener(owner, user);
    }

    @Override
    public void b(Object response) {
        // The cast throws ClassCastException before the handler runs if response is of another
        // type. A null response passes through as null.
        StoreProfileForm.access$4200(
            owner,
            user,
            (d.b.x.b0) response
        );
    }
}
