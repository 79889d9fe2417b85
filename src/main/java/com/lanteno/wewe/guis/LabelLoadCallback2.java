/*
 * Holds a text area and a publication. Each call to a forwards both, followed by the event, to the
 * static PublicationsForm.access$3700.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

final class LabelLoadCallback2 implements k {
    private final a1 label;
    private final Publication model;

    private LabelLoadCallback2(a1 label, Publication model) {
        this.label = label;
        this.model = model;
    }
    
    public static k create(a1 label, Publication model) {
        return new LabelLoadCallback2(label, model);
    }

    @Override
    public void a(i evt) {
        PublicationsForm.access$3700(this.label, this.model, evt);
    }
}
