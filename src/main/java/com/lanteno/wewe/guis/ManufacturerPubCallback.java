/*
 * Keeps a container and a coupon in final fields, so every later call to a() reuses that same
 * pair. The constructor is private, so create is the only way to build one.
 */
package com.lanteno.wewe.guis;

import app.profile.CouponItem;

/**
 * Passes each result to ReviewForm.updateCouponPriceMin with the container and coupon captured at
 * creation.
 */
final class ManufacturerPubCallback implements d.b.t.k
{
    private final d.b.x.h0 container;
    private final CouponItem infos;

    private ManufacturerPubCallback(d.b.x.h0 container, CouponItem infos)
    {
        this.container = container;
        this.infos = infos;
    }

    public static d.b.t.k create(d.b.x.h0 container, CouponItem infos)
    {
        return new ManufacturerPubCallback(container, infos);
    }

    @Override
    public void a(d.b.t.i result)
    {
        ReviewForm.updateCouponPriceMin(container, infos, result);
    }
}
