/*
 * Binds a PublicationPageSource and a raw list of countries at creation and forwards each call of
 * H, with its event, to the static PublicationPageSource.handle; the list reference is stored as
 * given, not copied.
 */
package com.lanteno.wewe.guis;

import java.util.List;

final class CountryListener implements d.b.x.k1.b_2 {

    private final PublicationPageSource owner;
    private final List countries;

    private CountryListener(
        final PublicationPageSource owner,
        final List countries) {
        super();
        this.owner = owner;
        this.countries = countries;
    }

    public static d.b.x.k1.b_2 of(
        final PublicationPageSource owner,
        final List countries) {
        return new CountryListener(owner, countries);
    }

    @Override
    public void H(final d.b.x.k1.a_2 evt) {
        PublicationPageSource.handle(owner, countries, evt);
    }
}
