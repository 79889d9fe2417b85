/*
 * Forwards each result that reaches a() to BrandProductsForm.handleResult, along with the form,
 * container and draft fixed at creation. The constructor is private, so create is the only way to
 * get an instance.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class BrandInfoCallback implements d.b.t.k
{
    private final BrandProductsForm owner;
    private final d.b.x.h0 container;
    private final ArtDraft infos;

    private BrandInfoCallback(BrandProductsForm owner, d.b.x.h0 container, ArtDraft infos)
    {
        this.owner = owner;
        this.container = container;
        this.infos = infos;
    }

    public static d.b.t.k create(BrandProductsForm owner, d.b.x.h0 container, ArtDraft infos)
    {
        return new BrandInfoCallback(owner, container, infos);
    }

    @Override
    public void a(d.b.t.i result)
    {
        BrandProductsForm.handleResult(owner, container, infos, result);
    }
}
