/*
 * Holds a PublicationForm, a Publication and a d.b.f.m value given to create. On each H event it
 * passes all three, with the event, to PublicationForm.access$2800.
 */
package com.lanteno.wewe.guis;

final class ArchiveClickListener implements d.b.x.k1.b_2 {

    private final PublicationForm owner;
    private final app.profile.Publication entry;
    private final d.b.f.m handler;

    private ArchiveClickListener(PublicationForm o, app.profile.Publication ent, d.b.f.m h) {
        owner = o;
        entry = ent;
        handler = h;
    }

    /**
     * The constructor is private, so create is the only way to build one.
     */
    public static d.b.x.k1.b_2 create(PublicationForm o, app.profile.Publication ent, d.b.f.m h) {
        return new ArchiveClickListener(o, ent, h);
    }

    @Override
    public void H(d.b.x.k1.a_2 evt) {
        PublicationForm.access$2800(owner, entry, handler, evt);
    }
}
