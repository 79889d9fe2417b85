/*
 * Holds a container and a publication in final fields, so every later result is paired with the
 * same two values. Instances come only from create, because the constructor is private.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Passes each result to PublicationPanel.access$3800 with the container and publication captured
 * at creation.
 */
final class IssuerInfoCallback implements d.b.t.k
{
    private final d.b.x.h0 container;
    private final Publication issuer;

    private IssuerInfoCallback(d.b.x.h0 container, Publication issuer)
    {
        this.container = container;
        this.issuer = issuer;
    }

    public static d.b.t.k create(d.b.x.h0 container, Publication issuer)
    {
        return new IssuerInfoCallback(container, issuer);
    }

    @Override
    public void a(d.b.t.i result)
    {
        PublicationPanel.access$3800(container, issuer, result);
    }
}
