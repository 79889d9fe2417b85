/*
 * Implements d.b.y.n for one OfferEditPage, ArtDraft and d.b.f.m container. Each b call casts its
 * argument to d.b.x.b0 and forwards it, with the three captured values, to
 * OfferEditPage.access$2900.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final
class  ResultCallback2 implements d.b.y.n {
    private final OfferEditPage owner; private final ArtDraft entity; private final d.b.f.m container;
    private ResultCallback2(OfferEditPage owner, ArtDraft entity, d.b.f.m container) { this.owner = owner; this.entity = entity; this.container = container; }
    public static d.b.y.n create(final OfferEditPage offerEditPage, final ArtDraft artDraft, final d.b.f.m container) { return new ResultCallback2(offerEditPage, artDraft, container); }
    /**
     * An argument of any type other than d.b.x.b0 makes the cast throw ClassCastException before
     * access$2900 runs; null passes through unchanged.
     */
    @Override
    public void b(final Object o) { OfferEditPage.access$2900(owner, entity, container, (d.b.x.b0)o); }
}
