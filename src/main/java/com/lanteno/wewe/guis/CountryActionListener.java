package com.lanteno.wewe.guis;

/**
 * Forwards each action event, with the editor form it was made for, to
 * ImageEditorForm.onOpenGallery.
 */
final class CountryActionListener implements d.b.x.k1.b_2 {
    private final ImageEditorForm owner;

    private CountryActionListener(ImageEditorForm owner) {
        this.owner = owner;
    }

    public static d.b.x.k1.b_2 create(ImageEditorForm owner) {
        return new CountryActionListener(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 event) {
        ImageEditorForm.onOpenGallery(owner, event);
    }
}
