/*
 * Holds a lot's text fields, its counters and its lists of winners and players in one model. photo
 * is filled by loadPhoto from a remote reference or the bundled game picture, or set through
 * setPhoto. createIcon then builds the icon that getImage returns, so it must follow whichever of
 * those set the photo. toJson adds what the lot is offered on and the seller to the model's map.
 * Equality and hashing use reference alone.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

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
 * A lot ("jeu"/"lot") that consumers play for: offered by a store on a QR profile
 * (StoreQrCode.currentGames/oldGames) or by a manufacturer on an article or a brand
 * (ArtDraft.currentGames/oldGames, ProductCategory.currentGames/expiredGames), and held by a store
 * as seen by consumers (Caisse.coupons).
 */
public class CouponItem implements j {
    /**
     * title is keyed "design" and description "comment"; minPrice, maxPrice and both dates are
     * held as text, not numbers.
     */
    public final h<String, CouponItem> reference = new h<>("reference", ""),
            title = new h<>("design", ""),
            description = new h<>("comment", ""),
            target = new h<>("target", ""),
            startDate = new h<>("start_date", ""),
            endDate = new h<>("end_date", ""),
            minPrice = new h<>("min_price", ""),
            maxPrice = new h<>("max_price", ""),
            strPhoto = new h<>("str_photo", "");

    /**
     * quantity is the number of winners still to draw; playerCount the number of consumers
     * playing.
     */
    public final c_2<CouponItem> photoVersion = new c_2<>("vphoto", 0),
            quantity = new c_2<>("quantity", 0),
            playerCount = new c_2<>("nbplayers", 0);

    /**
     * winners and consumers both hold Consumer objects, under the keys "winners" and "consumers".
     */
    public final d_2<Consumer, CouponItem> winners = new d_2<>("winners"),
            consumers = new d_2<>("consumers");

    /**
     * photo is in the model list, and it is the one field the constructor passes to model.m.
     */
    public final h<v, CouponItem> photo = new h<>("photo", v.class);

    private final l model = new l(this, "CouponItem",
            reference, title, description, target, startDate, endDate, minPrice, maxPrice,
            strPhoto, photo, photoVersion, quantity, playerCount, winners, consumers);

    /**
     * Only createIcon writes this, so it still shows the photo that was current at the last call.
     */
    private b0 icon;

    public CouponItem() {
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
     * imgRef must not be null. An empty imgRef uses game.png. The cache name combines reference,
     * "_lot_img" and photoVersion.
     */
    public void loadPhoto(String imgRef) {
        // With a width of 720 the height below is 720 * 562 / 800 = 505, dropping the .8.
        int targetWidth = t.e0().X();
        // The height keeps the 800:562 ratio of the picture editor.
        int targetHeight = (targetWidth * 562) / 800;
        v blurSurface = v.s0(b0.h(targetWidth, targetHeight, 0x00FFFFFF), false);
        if (!imgRef.isEmpty()) {
            // With reference R5 and photoVersion reading 0 the id is R5_lot_img0; any other
            // version gives a different id.
            String imgId = reference.c() + "_lot_img" + photoVersion.l();
            photo.k(v.s0(h1.N0(blurSurface, imgId, MainScreen.adminBaseUrl + imgRef, h1.J), false));
        } else {
            // This branch uses the bundled picture directly, with no cache id.
            photo.k((v) MainScreen.theme.o("game.png"));
        }
    }

    /**
     * Builds the rounded-square icon returned by getImage from the current photo. Does nothing
     * while photo is empty.
     */
    public void createIcon() {
        if (photo.c() == null) return;
        // Neither loadPhoto nor setPhoto calls this, so call it after them to refresh getImage.
        icon = ProductCategory.iconOf(photo.c());
    }

    /**
     * The lot as JSON with "owner" set to what it is offered on (store QR profile or article
     * reference) and "seller" to the current user's reference.
     */
    public String toJson(String owner, String seller) {
        // Both keys are added after the model's entries, so they replace any "owner" or "seller"
        // already in the map.
        Map<String, Object> map = model.o();
        map.put("owner", owner);
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two lots are equal when their reference values are equal; obj must be a CouponItem.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((CouponItem) obj).reference.c());
    }

    /**
     * Hashes the same reference value that equals compares.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
