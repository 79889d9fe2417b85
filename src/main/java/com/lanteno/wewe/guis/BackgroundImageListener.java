/*
 * Carries a PublicationView and a Publication captured at creation, and each H event passes both,
 * with the event, to PublicationView.access$3800. The private constructor leaves create as the
 * only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class BackgroundImageListener implements d.b.x.k1.b_2
{
    private final PublicationView owner;
    private final Publication contact;
    
    private BackgroundImageListener(final PublicationView owner, final Publication contact) {
        this.owner = owner;
        this.contact = contact;
    }
    
    public static d.b.x.k1.b_2 create(final PublicationView owner, final Publication contact) {
        return new BackgroundImageListener(owner, contact);
    }
    
    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        PublicationView.access$3800(this.owner, this.contact, evt);
    }
}
