package com.lanteno.wewe.guis;

import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

/**
 * Action listener that forwards each event to ImageEditorForm.onChooseFile for its target.
 */
final class DelegatingListener implements b_2 {
    private final ImageEditorForm target;

    private DelegatingListener(ImageEditorForm target) {
        this.target = target;
    }

    public static b_2 create(ImageEditorForm target) {
        return new DelegatingListener(target);
    }

    @Override
    public void H(a_2 ev) {
        ImageEditorForm.onChooseFile(this.target, ev);
    }
}
