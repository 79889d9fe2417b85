/*
 * Adapts an ImageEditorForm handler to the action listener type by keeping the form it serves.
 */
package com.lanteno.wewe.guis;

/**
 * Keeps its ImageEditorForm and forwards every action event to ImageEditorForm.onImagePicked.
 */
final class ToggleActionListener implements d.b.x.k1.b_2 {

    private final ImageEditorForm owner;

    private ToggleActionListener(ImageEditorForm owner) {

       this.owner = owner;
    }

    /**
     * Returns a new listener each call; the constructor is private, so this is the only way to
     * build one.
     */
    public static d.b.x.k1.b_2 create(ImageEditorForm owner) {

        return new ToggleActionListener(owner);
    }

   @Override
    public void H(d.b.x.k1.a_2 evt) {
        ImageEditorForm.onImagePicked(owner, evt);
    }
}
