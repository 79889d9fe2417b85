/*
 * Holds a purchase voucher's text fields, its use counter, the vouchers issued under it and the
 * stores that collected it, all in one model. loadPhoto fills photo from a remote reference or the
 * bundled voucher background, or setPhoto sets it directly. There is no icon step here. toJson
 * adds the seller to the model's map, and equality and hashing use reference alone.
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
 * A purchase voucher ("bon d'achat"): a voucher category of a manufacturer (User.vouchers) with
 * the vouchers issued under it, or one issued voucher as scanned by a store. caisses are the
 * stores that collected it.
 */
public class Manufacturer implements j {
    /**
     * value and priceText are text, not numbers; priceText is keyed "price" and issuerName
     * "issuer".
     */
    public final h<String, Manufacturer> reference = new h<>("reference", ""),
            name = new h<>("design", ""),
            description = new h<>("comment", ""),
            text = new h<>("text", ""),
            unit = new h<>("unit", ""),
            value = new h<>("value", ""),
            priceText = new h<>("price", ""),
            brand = new h<>("brand", ""),
            issuerName = new h<>("issuer", ""),
            status = new h<>("status", ""),
            strPhoto = new h<>("str_photo", "");

    /**
     * status is "VALIDE" for a voucher that can still be used. usedCount is the number of
     * vouchers already used.
     */
    public final c_2<Manufacturer> photoVersion = new c_2<>("vphoto", 0),
            usedCount = new c_2<>("nbused", 0);

    /**
     * Both lists hold Manufacturer objects, so a voucher category carries its issued vouchers as
     * objects of its own type.
     */
    public final d_2<Manufacturer, Manufacturer> activeVouchers = new d_2<>("current_vouchers"),
            expiredVouchers = new d_2<>("exp_vouchers");
    /**
     * The stores are read and written under the key "providers".
     */
    public final d_2<Caisse, Manufacturer> caisses = new d_2<>("providers");

    /**
     * photo is in the model list, and it is the one field the constructor passes to model.m.
     */
    public final h<v, Manufacturer> photo = new h<>("photo", v.class);

    private final l model = new l(this, "Manufacturer",
            reference, name, description, text, unit, value, priceText, brand, issuerName, status,
            strPhoto, photo, photoVersion, usedCount, activeVouchers, expiredVouchers, caisses);

    public Manufacturer() {
        model.m(photo, true);
    }

    @Override
    public l a() {
        return model;
    }

    public b0 getPhoto() {
        return photo.c();
    }

    public void setPhoto(b0 photoImg) {
        photo.k(v.s0(photoImg, false));
    }

    /**
     * imgRef must not be null. An empty imgRef uses bdabg.jpg. The cache name combines reference,
     * "_bon_img" and photoVersion.
     */
    public void loadPhoto(String imgRef) {
        // With a width of 800 the height below is exactly 562; with 1080 it is 758 after integer
        // division.
        int targetWidth = t.e0().X();
        // The height keeps the 800:562 ratio of the picture editor.
        int targetHeight = (targetWidth * 562) / 800;
        v blurSurface = v.s0(b0.h(targetWidth, targetHeight, 0x00FFFFFF), false);
        if (!imgRef.isEmpty()) {
            // With reference B4 and photoVersion reading 2 the id is B4_bon_img2.
            String imgId = reference.c() + "_bon_img" + photoVersion.l();
            photo.k(v.s0(h1.N0(blurSurface, imgId, MainScreen.adminBaseUrl + imgRef, h1.J), false));
        } else {
            // When imgRef is empty the bundled background is used directly, with no cache id.
            photo.k((v) MainScreen.theme.o("bdabg.jpg"));
        }
    }

    /**
     * The voucher as JSON with "seller" set to the current user's reference.
     */
    public String toJson(String seller) {
        Map<String, Object> map = model.o();
        // Added after the model's entries, so it replaces any "seller" already in the map.
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two objects are equal when their reference values are equal; obj must be a Manufacturer.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((Manufacturer) obj).reference.c());
    }

    /**
     * Hashes the same reference value that equals compares.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
