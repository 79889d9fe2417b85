/*
 * Forwards each event passed to H, together with the ImageEditorForm it was built for, to
 * ImageEditorForm.onImageSelected.
 */
package com.lanteno.wewe.guis;

/**
 * Used to dispatch actions between internal components
 *
 */
final class ActionForwarder2 implements d.b.x.k1.b_2 {
    private final ImageEditorForm owner;

    private ActionForwarder2(ImageEditorForm owner) {
        this.owner = owner;
    }

    /**
     * Sole factory, as the constructor is private.
     */
    public static d.b.x.k1.b_2 create(ImageEditorForm owner) {
        return new ActionForwarder2(owner);
    }

    @Override
    public void H(d.b.x.k1.a_2 arg0) {
        ImageEditorForm.onImageSelected(owner, arg0);
    }
}
