package com.lanteno.wewe.guis;

import app.profile.Cover;

/**
 * Forwards events, together with a text area and a cover, to the handler in ProductionSiteListScreen.
 */
final class TextAreaUpdateListener implements d.b.t.k{

    /**
     * Text area passed to the handler.
     */
    private final d.b.x.a1 textArea;

    /**
     * Cover passed to the handler.
     */
    private final Cover entry;

    /**
     * Constructor is private to enforce static factory usage.
     */
    private TextAreaUpdateListener(d.b.x.a1 textArea,Cover entry) {
        this.textArea = textArea;
        this.entry    = entry;
    }

    /**
     * Factory method to create a new instance of this listener.
     *
     * @param textArea text area passed to the handler.
     * @param entry    cover passed to the handler.
     * @return a new listener.
     */
    public static d.b.t.k create(d.b.x.a1 textArea,Cover entry) {
        return new TextAreaUpdateListener(textArea, entry);
    }

    /**
     * Passes every event on without filtering. The text area and the cover are stored as given, so
     * the same instances, null included, reach the handler each time.
     */
    @Override
    public void a(d.b.t.i evt) {
        ProductionSiteListScreen.access$2800(
            textArea,
            entry,
            evt
        );
    }
}
