/*
 * Holds an article's fields, each bound to a server key, and lists them all in one model that a()
 * returns. Pictures arrive through loadPhoto, which fills photo from a remote reference or a
 * bundled image, or through setPhoto. createIcon then derives the icon that getImage returns, so
 * it must run after the photo is set. toJson sends the model's map plus the owning brand or
 * category and the seller. Equality and hashing both rest on reference alone.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.b_2;
import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;

import java.util.Map;

/**
 * An article (product or service) of a manufacturer brand or of a store category
 * (ProductCategory.products, Caisse.products), with its QR-pub campaigns and its lots.
 */
public class ArtDraft implements j {
    /**
     * The string given to each field is its key in the model, so name travels as "design" and
     * description as "comment"; every one of these starts as the empty string.
     */
    public final h<String, ArtDraft> reference = new h<>("reference", ""),
            name = new h<>("design", ""),
            description = new h<>("comment", ""),
            category = new h<>("category", ""),
            unit = new h<>("unit", ""),
            strPhoto = new h<>("str_photo", "");

    /**
     * price and quantity start at 0.0; formattedPrice still treats a null price as 0.0.
     */
    public final b_2<ArtDraft> price = new b_2<>("price", 0.0),
            quantity = new b_2<>("quantity", 0.0);

    /**
     * gameCount is the number of current lots on the article.
     */
    public final c_2<ArtDraft> photoVersion = new c_2<>("vphoto", 0),
            gameCount = new c_2<>("nbgame", 0);

    /**
     * activeCampaigns and archivedCampaigns are the current and expired QR-pub campaigns;
     * currentGames and oldGames the current and drawn lots.
     */
    public final d_2<Dilemma, ArtDraft> activeCampaigns = new d_2<>("current_supports"),
            archivedCampaigns = new d_2<>("exp_supports");
    public final d_2<CouponItem, ArtDraft> currentGames = new d_2<>("current_games"),
            oldGames = new d_2<>("exp_games");

    /**
     * photo is in the model list like the text fields, and it is the one field the constructor
     * hands to model.m.
     */
    public final h<v, ArtDraft> photo = new h<>("photo", v.class);

    private final l model = new l(this, "ArtDraft",
            reference, name, description, category, unit, strPhoto, price, quantity,
            photo, photoVersion, gameCount,
            activeCampaigns, archivedCampaigns, currentGames, oldGames);

    /**
     * Only createIcon writes this, so it stays the icon of whatever photo was current at that call
     * until createIcon runs again.
     */
    private b0 icon;

    public ArtDraft() {
        model.m(photo, true);
    }

    @Override
    public l a() {
        return model;
    }

    public b0 getPhoto() {
        return photo.c();
    }

    /**
     * The rounded icon built by createIcon; null before its first run.
     */
    public b0 getImage() {
        return icon;
    }

    public void setPhoto(b0 photoImg) {
        photo.k(v.s0(photoImg, false));
    }

    /**
     * imgRef must not be null. An empty imgRef uses product.jpg. The cache name combines reference,
     * "_art_img" and photoVersion.
     */
    public void loadPhoto(String imgRef) {
        // With a width of 1080 the height below is 1080 * 562 / 800 = 758, the integer division
        // dropping the .7.
        int targetWidth = t.e0().X();
        // The height keeps the 800:562 ratio of the picture editor.
        int targetHeight = (targetWidth * 562) / 800;
        v blurSurface = v.s0(b0.h(targetWidth, targetHeight, 0x00FFFFFF), false);
        if (!imgRef.isEmpty()) {
            // With reference R1 and photoVersion reading 2 the id is R1_art_img2, so a new version
            // gives a new id.
            String imgId = reference.c() + "_art_img" + photoVersion.l();
            photo.k(v.s0(h1.N0(blurSurface, imgId, MainScreen.adminBaseUrl + imgRef, h1.J), false));
        } else {
            // This branch sets no cache id, and the bundled image is cast to v rather than wrapped
            // by v.s0 as in the other branch.
            photo.k((v) MainScreen.theme.o("product.jpg"));
        }
    }

    /**
     * Builds the rounded-square icon returned by getImage from the current photo. Does nothing
     * while photo is empty.
     */
    public void createIcon() {
        // setPhoto and loadPhoto never touch icon, so createIcon has to be called again after
        // either of them for getImage to follow the new photo.
        if (photo.c() == null) return;
        icon = ProductCategory.iconOf(photo.c());
    }

    /**
     * The price without a trailing ".0": 300.0 gives "300", 2.5 gives "2.5".
     */
    public String formattedPrice() {
        // A whole value, even a negative one such as -3.0, goes through long and prints as "-3". A
        // value such as 2.5 fails the rint test and keeps Java's own double text.
        double value = price.c() == null ? 0.0 : price.c().doubleValue();
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(value);
    }

    /**
     * "" for the unit "pc", otherwise "/ " and the unit, e.g. "/ kg".
     */
    public String getUnitLabel() {
        String u = unit.c();
        // A null unit, an empty unit and "pc" all return "", so no bare "/ " is ever shown.
        if (u == null || u.isEmpty() || "pc".equals(u)) return "";
        return "/ " + u;
    }

    /**
     * The article as JSON with "pcat" set to the brand or category it belongs to and "seller" to
     * the current user's reference.
     */
    public String toJson(String pcat, String seller) {
        // The two keys are added after the model's own entries, so a "pcat" or "seller" key
        // already in the map is replaced.
        Map<String, Object> map = model.o();
        map.put("pcat", pcat);
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two articles are equal when their reference values are equal; obj must be an ArtDraft.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((ArtDraft) obj).reference.c());
    }

    /**
     * Uses the same reference value as equals, so equal articles hash alike, which sets and map
     * keys depend on.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
