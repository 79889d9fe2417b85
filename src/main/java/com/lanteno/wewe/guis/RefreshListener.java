package com.lanteno.wewe.guis;

import app.profile.Publication;

/**
 * Holds a PublicationForm, an entry and a list, and hands them to PublicationForm.access$3300
 * whenever b runs. An argument that is not a d.b.x.b0 throws ClassCastException.
 */
final class RefreshListener
        implements d.b.y.n {

    private final PublicationForm owner;
    private final Publication entry;
    private final d.b.f.m list;

    private RefreshListener(
            PublicationForm owner,
            Publication entry,
            d.b.f.m list) {
        this.owner = owner;
        this.entry = entry;
        this.list = list;
    }

    public static d.b.y.n create(
            PublicationForm owner,
            Publication entry,
            d.b.f.m list) {
        return new RefreshListener(
                owner,
                entry,
                list
        );
    }

    @Override
    public void b(Object o) {
        PublicationForm.access$3300(
                this.owner,
                this.entry,
                this.list,
                (d.b.x.b0) o
        );
    }
}
