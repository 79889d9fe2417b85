/*
 * Binds a d.b.x.a1 text field to a Publication, and each a event hands the field, the publication
 * and the event to PublicationPanel.access$3700. The private constructor leaves create as the only
 * way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;

final class ContactListener implements d.b.t.k
{
    private final d.b.x.a1 textField;
    private final Publication contact;
    
    private ContactListener(final d.b.x.a1 textField, final Publication contact) {
        this.textField = textField;
        this.contact = contact;
    }
    
    public static d.b.t.k create(final d.b.x.a1 textField, final Publication contact) {
        return new ContactListener(textField, contact);
    }
    
    @Override
    public void a(final d.b.t.i evt) {
        PublicationPanel.access$3700(this.textField, this.contact, evt);
    }
}
