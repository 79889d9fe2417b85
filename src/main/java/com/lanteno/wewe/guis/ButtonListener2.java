/*
 * Captures a form and a subcomment when create is called, which is the only way to build one
 * because the constructor is private. Both fields are final, so every event reaches PostView with
 * the same pair.
 */
package com.lanteno.wewe.guis;

import app.profile.Subcomment;

/**
 * Action listener that forwards its form, subcomment and the event to PostView.access$3800.
 */
final class ButtonListener2 implements d.b.t.k {
    private final d.b.f.k form;
    private final Subcomment subcomment;

    private ButtonListener2(d.b.f.k form, Subcomment subcomment) {
        this.form = form;
        this.subcomment = subcomment;
    }

    public static d.b.t.k create(d.b.f.k form, Subcomment subcomment) {
        return new ButtonListener2(form, subcomment);
    }

    @Override
    public void a(d.b.t.i evt) {
        PostView.access$3800(form, subcomment, evt);
    }
}
