/*
 * Holds a campaign's period, prices, scan goal and counters, along with its media and ratings
 * lists, in one model. loadPhoto fills photo from a remote reference or the bundled pub picture,
 * and createIcon then derives the icon that getImage returns, so the two calls must run in that
 * order. toJson serializes the model's map either alone or with the article and the seller added.
 * Equality and hashing use reference only.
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
 * A manufacturer's QR-pub campaign on an article: its period, its scan goal and the media
 * supports (Media) carrying its QR codes. In ArtDraft.activeCampaigns/archivedCampaigns and
 * User.manufMediasQr/manufExpiredMediasQr.
 */
public class Dilemma implements j {
    /**
     * rating is text, kept apart from the whole-number averageRating below; the prices and dates
     * are text as well.
     */
    public final h<String, Dilemma> reference = new h<>("reference", ""),
            title = new h<>("design", ""),
            description = new h<>("comment", ""),
            startDate = new h<>("start_date", ""),
            endDate = new h<>("end_date", ""),
            rating = new h<>("rating", ""),
            minPrice = new h<>("min_price", ""),
            maxPrice = new h<>("max_price", ""),
            strPhoto = new h<>("str_photo", "");

    /**
     * maxScan is the number of scans aimed at, scanCount the number reached so far,
     * averageRating the whole-number mean of the ratings.
     */
    public final c_2<Dilemma> photoVersion = new c_2<>("vphoto", 0),
            maxScan = new c_2<>("max_scan", 0),
            scanCount = new c_2<>("nbscan", 0),
            averageRating = new c_2<>("moyenne", 0),
            nbComments = new c_2<>("nbcomments", 0);

    /**
     * medias and ratings are passed to the model under the keys "medias" and "ratings".
     */
    public final d_2<Media, Dilemma> medias = new d_2<>("medias");
    public final d_2<RatingRecord, Dilemma> ratings = new d_2<>("ratings");

    /**
     * photo is in the model list, and it is the one field the constructor passes to model.m.
     */
    public final h<v, Dilemma> photo = new h<>("photo", v.class);

    private final l model = new l(this, "Dilemma",
            reference, title, description, startDate, endDate, rating, minPrice, maxPrice,
            strPhoto, photo, photoVersion, maxScan, scanCount, averageRating, nbComments,
            medias, ratings);

    /**
     * Only createIcon writes this; loadPhoto leaves it unchanged.
     */
    private b0 icon;

    public Dilemma() {
        model.m(photo, true);
    }

    @Override
    public l a() {
        return model;
    }

    /**
     * The rounded icon built by createIcon; null before its first run.
     */
    public b0 getImage() {
        return icon;
    }

    /**
     * imgRef must not be null. An empty imgRef uses pub.png. The cache name combines reference,
     * "_pub_img" and photoVersion.
     */
    public void loadPhoto(String imgRef) {
        // With a width of 1080 the height below is 1080 * 562 / 800 = 758 after integer division.
        int targetWidth = t.e0().X();
        // The height keeps the 800:562 ratio of the picture editor.
        int targetHeight = (targetWidth * 562) / 800;
        v blurSurface = v.s0(b0.h(targetWidth, targetHeight, 0x00FFFFFF), false);
        if (!imgRef.isEmpty()) {
            // With reference P2 and photoVersion reading 3 the id is P2_pub_img3.
            String imgId = reference.c() + "_pub_img" + photoVersion.l();
            photo.k(v.s0(h1.N0(blurSurface, imgId, MainScreen.adminBaseUrl + imgRef, h1.J), false));
        } else {
            // When imgRef is empty the bundled picture is used with no cache id.
            photo.k((v) MainScreen.theme.o("pub.png"));
        }
    }

    /**
     * Builds the rounded-square icon returned by getImage from the current photo. Does nothing
     * while photo is empty.
     */
    public void createIcon() {
        // Has to run after loadPhoto for getImage to show the loaded picture.
        if (photo.c() == null) return;
        icon = ProductCategory.iconOf(photo.c());
    }

    public String toJson() {
        // Sends the model's map with no extra keys, unlike toJson(art, seller).
        return d.b.s.j.h(model.o()).toString();
    }

    /**
     * The campaign as JSON with "art" set to the article's reference and "seller" to the current
     * user's reference.
     */
    public String toJson(String art, String seller) {
        Map<String, Object> map = model.o();
        // Both keys are added after the model's entries, so they replace any "art" or "seller" the
        // map held.
        map.put("art", art);
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two objects are equal when their reference values are equal; obj must be a Dilemma.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((Dilemma) obj).reference.c());
    }

    /**
     * Hashes the same reference value that equals compares.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
