package com.lanteno.wewe.guis;

import app.profile.Manufacturer;
import d.b.f.m;
import d.b.t.i;
import d.b.t.k;

/**
 * Keeps the chart and manufacturer, so that an event can forward both to
 * VoucherListScreen.refreshImage.
 */
final class StatsLoadCallback implements k {
    private final m chart;
    private final Manufacturer stats;

    private StatsLoadCallback(m chart, Manufacturer stats) {
        this.chart = chart;
        this.stats = stats;
    }
    
    public static k create(m chart, Manufacturer stats) {
        return new StatsLoadCallback(chart, stats);
    }

    @Override
    public void a(i evt) {
        VoucherListScreen.refreshImage(this.chart, this.stats, evt);
    }
}
