package com.lanteno.wewe.guis;

/**
 * Action listener that holds one ImageEditorForm and passes it with each event to the static
 * handler.
 */
final class TabActionHandler implements d.b.x.k1.b_2 {
    private final ImageEditorForm screen;

    private TabActionHandler(ImageEditorForm screen) {
        this.screen = screen;
    }

    public static d.b.x.k1.b_2 create(ImageEditorForm task) {
        return new TabActionHandler(task);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ImageEditorForm.onCapture(screen, event);
    }
}
