/*
 * Makes a k handler that carries a fixed container and Publication, so every later event is
 * handled with the values given to create.
 */
package com.lanteno.wewe.guis;

/**
 * Binds a container to a Publication so that each event reaches
 * PublicationView.access$2900 with both.
 */
final class ContentAlignmentSyncHandler implements d.b.t.k {

    /**
     * Both fields are final, so the pair cannot change after creation. Another publication needs a
     * new handler from create.
     */
    private final d.b.f.p container;
    private final app.profile.Publication publication;

    private ContentAlignmentSyncHandler(d.b.f.p container, app.profile.Publication publication) {
        this.container = container;
        this.publication = publication;
    }

    public static d.b.t.k create(d.b.f.p container, app.profile.Publication publication) {
        return new ContentAlignmentSyncHandler(container, publication);
    }

    @Override
    public void a(d.b.t.i event) {
        PublicationView.access$2900(
                container, publication, event);
    }
}
