package com.lanteno.wewe.guis;

/**
 * Binds a text area to a Cover so that each event reaches
 * ProductionSiteListScreen.access$2900 with both.
 */
final class CoverDescriptionSyncHandler implements d.b.t.k {

    private final d.b.x.a1 textArea;
    private final app.profile.Cover cover;

    private CoverDescriptionSyncHandler(d.b.x.a1 textArea, app.profile.Cover cover) {
        this.textArea = textArea;
        this.cover = cover;
    }

    public static d.b.t.k create(d.b.x.a1 textArea, app.profile.Cover cover) {
        return new CoverDescriptionSyncHandler(textArea, cover);
    }

    @Override
    public void a(d.b.t.i event) {
        ProductionSiteListScreen.access$2900(textArea, cover, event);
    }
}
