package com.lanteno.wewe.guis;

import app.profile.StoreQrCode;

/**
 * Passes each result to ClientProfilesScreen.access$3500 with the owner, profile and both
 * containers captured at creation. The two containers are passed in the same order they were
 * given.
 */
final class ScanResultCallback implements d.b.t.k
{
    private final ClientProfilesScreen owner;
    private final StoreQrCode profile;
    private final d.b.x.q firstDialog;
    private final d.b.x.q secondDialog;

    private ScanResultCallback(ClientProfilesScreen owner,
    StoreQrCode profile,
    d.b.x.q firstDialog,
    d.b.x.q secondDialog)
    {
        this.owner = owner;
        this.profile = profile;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static d.b.t.k create(ClientProfilesScreen owner,
    StoreQrCode profile,
    d.b.x.q firstDialog,
    d.b.x.q secondDialog)
    {
        return new ScanResultCallback(owner, profile, firstDialog, secondDialog);
    }

    @Override
    public void a(d.b.t.i result)
    {
        ClientProfilesScreen.access$3500(owner, profile, firstDialog, secondDialog, result);
    }
}
