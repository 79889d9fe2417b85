/*
 * Holds a d.b.f.m banner and an ArtDraft fixed by create, and each a event passes both, with the
 * event, to BrandProductsForm.onBannerChanged. The private constructor makes create the only
 * entry.
 */
package com.lanteno.wewe.guis;

import app.profile.ArtDraft;

final class BannerListener implements d.b.t.k
{
    private final d.b.f.m banner;
    private final ArtDraft setting;
    
    private BannerListener(final d.b.f.m banner, final ArtDraft setting) {
        this.banner = banner;
        this.setting = setting;
    }
    
    public static d.b.t.k create(final d.b.f.m banner, final ArtDraft setting) {
        return new BannerListener(banner, setting);
    }
    
    @Override
    public void a(final d.b.t.i evt) {
        BrandProductsForm.onBannerChanged(this.banner, this.setting, evt);
    }
}
