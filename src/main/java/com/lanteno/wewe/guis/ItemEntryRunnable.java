/*
 * Runnable that, when run, calls LoginCallback.completeLogin with the callback, session and
 * service bound at creation. The constructor is private, so instances come only from create, which
 * returns them typed as a plain Runnable.
 */
package com.lanteno.wewe.guis;

import app.profile.SessionHandler;

final class ItemEntryRunnable implements Runnable {
    private final LoginCallback owner;
    private final SessionHandler entry;
    private final com.codename1.social.d_2 shareService;

    private ItemEntryRunnable(final LoginCallback callback, final SessionHandler session, final com.codename1.social.d_2 service) {
        this.owner = callback;
        this.entry = session;
        this.shareService = service;
    }

    public static java.lang.Runnable create(
        LoginCallback callback, 
        SessionHandler session, 
        com.codename1.social.d_2 service) {
        return new ItemEntryRunnable(callback, session, service);
    }

    @Override
    public void run() {
        LoginCallback.completeLogin(owner, entry, shareService);
    }
}
