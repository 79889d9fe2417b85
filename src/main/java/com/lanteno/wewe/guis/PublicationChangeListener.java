/*
 * Implements d.b.t.k by forwarding each call to a, with the stored d.b.f.m owner and Publication,
 * to PublicationsForm.access$3400. Because the constructor is private, create is the only way to
 * build one.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class PublicationChangeListener implements d.b.t.k {
    private final Publication publication;
    private final d.b.f.m owner;

    private PublicationChangeListener(d.b.f.m owner, Publication publication){
       this.owner = owner;
       this.publication = publication;
    }

    public static d.b.t.k create(d.b.f.m owner, Publication publication){
        return new PublicationChangeListener(owner, publication);
    }

    @Override
    public void a(d.b.t.i property) {
        PublicationsForm.access$3400(owner, publication, property);
    }

}
