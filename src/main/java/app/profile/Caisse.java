/*
 * Describes a store through text, position, counter and list fields keyed for the server and
 * gathered in one model, while logo and cover stay outside it. The constructor hooks a forwarder
 * onto logo so that handleEvent can rebuild badgeImage from the logo, and getImage returns that
 * badge. loadLogo and loadCover fill logo and cover from a remote path under a versioned cache
 * name, or from bundled theme images when the path is empty. Equality and hashing use reference
 * only.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.b_2;
import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.i;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;

/**
 * A store (shop) as seen by consumers and manufacturers: its profile, position, products and
 * lots. In User.comms, User.visited, User.storeCurrLots/storeExpLots and Manufacturer.caisses.
 * Not the cash desk, which is CashRegister.
 */
public class Caisse implements j {
    /**
     * Each string is the field's key: name goes out as "company_name", description as "infos" and
     * city as "ville". All of these start empty.
     */
    public final h<String, Caisse> reference = new h<>("reference", ""),
            name = new h<>("company_name", ""),
            brand = new h<>("brand", ""),
            ownerName = new h<>("owner_name", ""),
            category = new h<>("category", ""),
            subCategory = new h<>("sub_category", ""),
            sector = new h<>("sector", ""),
            description = new h<>("infos", ""),
            address = new h<>("adr", ""),
            city = new h<>("ville", ""),
            contactEmail = new h<>("mail", ""),
            openingHours = new h<>("opening_hours", ""),
            currency = new h<>("currency", ""),
            strLogo = new h<>("str_logo", ""),
            strCover = new h<>("str_cover", "");

    /**
     * longitude is stored under "pos_x" and latitude under "pos_y", as for User. distance (km
     * from the consumer) is computed on the device.
     */
    public final b_2<Caisse> latitude = new b_2<>("pos_y", 0.0),
            longitude = new b_2<>("pos_x", 0.0),
            distance = new b_2<>("distance", 0.0);

    /**
     * lotCount is the number of current lots of the store.
     */
    public final c_2<Caisse> vlogo = new c_2<>("vlogo", 0),
            vcover = new c_2<>("vcover", 0),
            lotCount = new c_2<>("nblots", 0);

    /**
     * coupons, products, productCategories and categories are all passed to the model, unlike logo
     * and cover.
     */
    public final d_2<CouponItem, Caisse> coupons = new d_2<>("coupons");
    public final d_2<ArtDraft, Caisse> products = new d_2<>("products");
    public final d_2<ProductCategory, Caisse> productCategories = new d_2<>("pcats");
    public final d_2<String, Caisse> categories = new d_2<>("categories");

    /**
     * Neither field is in the model; in this class only loadLogo and loadCover assign them.
     */
    public final h<v, Caisse> logo = new h<>("logo", v.class),
            cover = new h<>("cover", v.class);

    private final l model;
    /**
     * Package-private so the static handleEvent can write it. It stays null until handleEvent runs
     * while a logo is present.
     */
    b0 badgeImage;

    public Caisse() {
        // logo and cover are not registered in the model.
        model = new l(this, "Store", reference, name, brand, ownerName, category, subCategory,
                sector, description, address, city, contactEmail, openingHours, currency,
                strLogo, strCover, latitude, longitude, distance, vlogo, vcover, lotCount,
                coupons, products, productCategories, categories);
        // Attached after model is built; ProductEventForwarder forwards a(i) to handleEvent.
        logo.a(ProductEventForwarder.create(this));
    }

    // Rebuilds the rounded-corner badge from the current logo
    static void handleEvent(Caisse store, i property) {
        // With no logo value, badgeImage is left as it was.
        if (store.logo.c() != null) {
            // The store argument is used rather than this, because handleEvent is static and is
            // reached through the forwarder.
            store.badgeImage = User.badgeOf(store.logo.c());
        }
    }

    @Override
    public l a() {
        return model;
    }

    /**
     * The logo as a rounded square; null until a logo has been set.
     */
    public b0 getImage() {
        return badgeImage;
    }

    /**
     * path must not be null. An empty path uses user_pp.png. The cache name combines reference,
     * "_usr_logo" and vlogo, as for User.
     */
    public void loadLogo(String path) {
        // d sets both sides of the square placeholder, and the same d is passed to b0 on the
        // bundled picture.
        int d = t.e0().s(6);
        // 16777215 equals 0xFFFFFF, the value the other loaders write in hex.
        v placeholder = v.s0(b0.h(d, d, 16777215), false);
        // With reference R1 and vlogo reading 4 the cache name is R1_usr_logo4. The remote address
        // is adminBaseUrl followed directly by path, with no separator added.
        if (!path.isEmpty()) logo.k(v.s0(h1.N0(placeholder, reference.c() + "_usr_logo" + vlogo.l(), MainScreen.adminBaseUrl + path, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(d), false));
    }

    /**
     * path must not be null. An empty path uses side_menu_top_bg.png.
     */
    public void loadCover(String path) {
        int coverW = t.e0().X();
        // This is integer arithmetic: a width of 1080 gives 1080 * 295 / 750 = 424, cutting off
        // the .8.
        int coverH = coverW * 295 / 750;
        v placeholder = v.s0(b0.h(coverW, coverH, 552), false);
        // This follows loadLogo's pattern but uses "_usr_cover" and vcover, so the logo and the
        // cover of one store never get the same cache name.
        if (!path.isEmpty()) cover.k(v.s0(h1.N0(placeholder, reference.c() + "_usr_cover" + vcover.l(), MainScreen.adminBaseUrl + path, h1.J), false));
        else cover.k((v) MainScreen.theme.o("side_menu_top_bg.png"));
    }

    /**
     * Two stores are equal when their reference values are equal; obj must be a Caisse.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((Caisse) obj).reference.c());
    }

    /**
     * Matches equals by hashing the same reference value.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
