/*
 * Holds the p kept as chart and a publication. Each call to a passes both, followed by the event,
 * to the static PostPanel.access$4200, so no panel instance is needed.
 */
package com.lanteno.wewe.guis;

import app.profile.Publication;
import d.b.f.p;
import d.b.t.i;
import d.b.t.k;

final class ChartLoadCallback2 implements k {
    private final p chart;
    private final Publication model;

    private ChartLoadCallback2(p chart, Publication model) {
        this.chart = chart;
        this.model = model;
    }
    
    public static k create(p chart, Publication model) {
        return new ChartLoadCallback2(chart, model);
    }

    @Override
    public void a(i evt) {
        PostPanel.access$4200(this.chart, this.model, evt);
    }
}
