/*
 * Holds a voucher-issuing entity's contact fields, rating text and logo version in a model that
 * leaves the logo itself out. The logo is set directly through setLogo or loaded by loadLogo from
 * a remote path, or from the bundled user picture when the path is empty. toJson adds the seller
 * to the model's map, and equality and hashing use reference alone.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.c_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;

import java.util.Map;

/**
 * A voucher-issuing entity ("entité émettrice") of a manufacturer (User.issuers).
 */
public class Issuer implements j {
    /**
     * stars is text, not a number; name is keyed "design" and description "comment".
     */
    public final h<String, Issuer> reference = new h<>("reference", ""),
            name = new h<>("design", ""),
            country = new h<>("country", ""),
            address = new h<>("adr", ""),
            postalCode = new h<>("postal", ""),
            email = new h<>("mail", ""),
            phone = new h<>("phone", ""),
            website = new h<>("website", ""),
            description = new h<>("comment", ""),
            stars = new h<>("stars", ""),
            strLogo = new h<>("str_logo", "");

    public final c_2<Issuer> vlogo = new c_2<>("vlogo", 0);

    /**
     * Read and written directly by getLogo, setLogo and loadLogo, with no listener attached,
     * unlike the logos in Caisse, Comment and Consumer.
     */
    public final h<v, Issuer> logo = new h<>("logo", v.class);

    /**
     * logo is not in this list.
     */
    private final l model = new l(this, "Issuer", reference, name, country, address, postalCode,
            email, phone, website, description, stars, strLogo, vlogo);

    @Override
    public l a() {
        return model;
    }

    public b0 getLogo() {
        return logo.c();
    }

    public void setLogo(b0 blob) {
        logo.k(v.s0(blob, false));
    }

    /**
     * path must not be null. An empty path uses user_pp.png. The cache name combines reference,
     * "_iss_logo" and vlogo.
     */
    public void loadLogo(String path) {
        // Passes 20 to s here, where the avatar and logo loaders of the other classes pass 6; size
        // then sets both sides of the placeholder and is passed to b0 on the bundled picture.
        int size = t.e0().s(20);
        v placeholder = v.s0(b0.h(size, size, 0xffffff), false);
        // With reference I3 and vlogo reading 1 the cache name is I3_iss_logo1.
        if (!path.isEmpty()) logo.k(v.s0(h1.N0(placeholder, reference.c() + "_iss_logo" + vlogo.l(), MainScreen.adminBaseUrl + path, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(size), false));
    }

    /**
     * The issuer as JSON with "seller" set to the current user's reference; logo is left out.
     */
    public String toJson(String seller) {
        Map<String, Object> map = model.o();
        // Map.remove does nothing when there is no "logo" key, and "seller" is put afterwards, so
        // it replaces any earlier value.
        map.remove("logo");
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two objects are equal when their reference values are equal; obj must be an Issuer.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((Issuer) obj).reference.c());
    }

    /**
     * Hashes the same reference value that equals compares.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
