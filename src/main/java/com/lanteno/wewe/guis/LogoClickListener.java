/*
 * Stores a MainScreen and a ProfileRecord given to create; each call of H forwards both, along
 * with the event, to ManufacturerArticlesForm.access$2300, so the handling lives in that static
 * method.
 */
package com.lanteno.wewe.guis;

import app.records.ProfileRecord;
import d.b.x.k1.a_2;
import d.b.x.k1.b_2;

final class LogoClickListener implements b_2 {
    private final MainScreen screen;
    private final ProfileRecord record;

    private LogoClickListener(MainScreen screen, ProfileRecord record) {
        this.screen = screen;
        this.record = record;
    }

    public static b_2 create(MainScreen mainScreen, ProfileRecord record) {
        return new LogoClickListener(mainScreen, record);
    }

    @Override
    public void H(a_2 event) {
        ManufacturerArticlesForm.access$2300(screen, record, event);
    }
}
