package com.lanteno.wewe.guis;

import app.profile.User;

/**
 * Passes each result to AccountInfoScreen.onGenderChanged together with the owner and profile
 * captured at creation.
 */
final class ScanCallbackAdapter implements d.b.t.k
{
    private final AccountInfoScreen owner;
    private final User profile;

    private ScanCallbackAdapter(AccountInfoScreen owner, User profile)
    {
        this.owner = owner;
        this.profile = profile;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static d.b.t.k create(AccountInfoScreen owner, User profile)
    {
        return new ScanCallbackAdapter(owner, profile);
    }

    @Override
    public void a(d.b.t.i result)
    {
        AccountInfoScreen.onGenderChanged(owner, profile, result);
    }
}
