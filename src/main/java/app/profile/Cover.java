/*
 * Holds a production site's text fields and coordinates in one model. toJson serializes the
 * model's map with the seller added, and equality and hashing use reference alone.
 */
package app.profile;

import d.b.t.b_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;

import java.util.Map;

/**
 * A manufacturer's production site (User.sites).
 */
public class Cover implements j {
    /**
     * siteName is keyed "design" and imageName "image_name"; unlike the picture-bearing classes,
     * this one has no image field and no loader.
     */
    public final h<String, Cover> reference = new h<>("reference", ""),
            siteName = new h<>("design", ""),
            sector = new h<>("sector", ""),
            address = new h<>("adr", ""),
            postalCode = new h<>("postal", ""),
            city = new h<>("ville", ""),
            country = new h<>("country", ""),
            email = new h<>("mail", ""),
            phone = new h<>("phone", ""),
            website = new h<>("website", ""),
            currency = new h<>("currency", ""),
            description = new h<>("comment", ""),
            category = new h<>("category", ""),
            imageName = new h<>("image_name", "");

    /**
     * longitude is stored under "pos_x" and latitude under "pos_y", as for User.
     */
    public final b_2<Cover> latitude = new b_2<>("pos_y", 0.0),
            longitude = new b_2<>("pos_x", 0.0);

    /**
     * Every field is registered here, and no constructor does further work on the model.
     */
    private final l model = new l(this, "Site",
            reference, siteName, sector, address, postalCode, city, country, email, phone,
            website, currency, description, category, imageName, latitude, longitude);

    @Override
    public l a() {
        return model;
    }

    /**
     * The site as JSON with "seller" set to the current user's reference.
     */
    public String toJson(String seller) {
        Map<String, Object> map = model.o();
        // Added after the model's entries, so an existing "seller" key is replaced.
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two objects are equal when their reference values are equal; obj must be a Cover.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((Cover) obj).reference.c());
    }

    /**
     * Hashes the same reference value that equals compares.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
