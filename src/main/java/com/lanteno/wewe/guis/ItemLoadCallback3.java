/*
 * Holds a text area and a dilemma. Each call to a forwards both, followed by the event, to the
 * static QrPubForm.access$2300.
 */
package com.lanteno.wewe.guis;

import app.profile.Dilemma;
import d.b.t.i;
import d.b.t.k;
import d.b.x.a1;

final class ItemLoadCallback3 implements k {
    private final a1 label;
    private final Dilemma item;

    private ItemLoadCallback3(a1 label, Dilemma item) {
        this.label = label;
        this.item = item;
    }
    
    public static k create(a1 label, Dilemma item) {
        return new ItemLoadCallback3(label, item);
    }

    @Override
    public void a(i evt) {
        QrPubForm.access$2300(this.label, this.item, evt);
    }
}
