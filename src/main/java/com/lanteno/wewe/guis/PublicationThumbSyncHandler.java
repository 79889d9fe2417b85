/*
 * Keeps four values in final fields. On each k event it calls PollListScreen.access$3200 with them
 * in a fixed order, with the event last.
 */
package com.lanteno.wewe.guis;

/**
 * Captures the page, a Publication and both panels, and hands them with each event to
 * PollListScreen.access$3200.
 */
final class PublicationThumbSyncHandler implements d.b.t.k {

    private final PollListScreen page;
    private final app.profile.Publication publication;
    /**
     * listPanel and headerPanel share type q. Swapping them in create or in the call still
     * compiles but sends each panel to the wrong parameter, so keep the order the same as
     * access$3200's parameters.
     */
    private final d.b.x.q listPanel;
    private final d.b.x.q headerPanel;

    private PublicationThumbSyncHandler(PollListScreen page, app.profile.Publication publication,
            d.b.x.q listPanel, d.b.x.q headerPanel) {
        this.page = page;
        this.publication = publication;
        this.listPanel = listPanel;
        this.headerPanel = headerPanel;
    }

    public static d.b.t.k create(PollListScreen page, app.profile.Publication publication,
            d.b.x.q listPanel, d.b.x.q headerPanel) {
        return new PublicationThumbSyncHandler(page, publication, listPanel, headerPanel);
    }

    @Override
    public void a(d.b.t.i event) {
        PollListScreen.access$3200(page,
                publication, listPanel, headerPanel, event);
    }
}
