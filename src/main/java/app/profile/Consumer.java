/*
 * Holds a consumer's identity, contact and location fields, the reference of a won lot and a scan
 * counter in a model that leaves logo out. loadAvatar fills logo from a remote url or the bundled
 * user picture, then cuts avatar from it in the same call. A forwarder set in the constructor lets
 * access$2300 rebuild badgeImage from logo. Equality and hashing use reference only.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.c_2;
import d.b.t.h;
import d.b.t.i;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;

/**
 * A consumer as seen by a store or manufacturer: a player of a lot, a winner, or someone who
 * scanned a QR code. In CouponItem.winners/consumers, Media.consumers, StoreQrCode.consumers.
 */
public class Consumer implements j {
    /**
     * age and postal are text like the rest; city is keyed "ville" and email "mail", and all of
     * them start empty.
     */
    public final h<String, Consumer> reference = new h<>("reference", ""),
            pseudo = new h<>("pseudo", ""),
            firstName = new h<>("first_name", ""),
            lastName = new h<>("last_name", ""),
            email = new h<>("mail", ""),
            phone = new h<>("phone", ""),
            gender = new h<>("gender", ""),
            age = new h<>("age", ""),
            city = new h<>("ville", ""),
            postal = new h<>("postal", ""),
            country = new h<>("country", ""),
            origin = new h<>("origin", ""),
            pushToken = new h<>("pushToken", ""),
            strLogo = new h<>("str_logo", "");

    /**
     * lotReference is the reference of the lot this consumer won, when the consumer comes as a
     * winner.
     */
    public final h<String, Consumer> lotReference = new h<>("lot", "");

    /**
     * scanCount is kept under "nbscan", the same key Dilemma uses for its scan count.
     */
    public final c_2<Consumer> vlogo = new c_2<>("vlogo", 0),
            scanCount = new c_2<>("nbscan", 0);

    public final h<v, Consumer> logo = new h<>("logo", v.class);

    private final l model;
    /**
     * Package-private so access$2300 can set it. It stays null until that method runs while a logo
     * is present.
     */
    b0 badgeImage;
    private b0 avatar;

    public Consumer() {
        // logo is not registered in the model.
        model = new l(this, "Consumer", reference, pseudo, firstName, lastName, email, phone,
                gender, age, city, postal, country, origin, pushToken, strLogo, lotReference,
                vlogo, scanCount);
        // Attached after model is built; SellerLogoPainter forwards a(i) to access$2300.
        logo.a(SellerLogoPainter.create(this));
    }

    // Rebuilds the rounded-corner badge from the current logo
    static void access$2300(Consumer consumer, i property) {
        // With no logo value, badgeImage is left as it was.
        if (consumer.logo.c() != null) {
            consumer.badgeImage = User.badgeOf(consumer.logo.c());
        }
    }

    @Override
    public l a() {
        return model;
    }

    /**
     * The consumer's picture cut to a circle; null until loadAvatar has run.
     */
    public b0 getAvatar() {
        return avatar;
    }

    /**
     * url must not be null. An empty url uses user_pp.png. The cache name uses reference, "_av"
     * and vlogo.
     */
    public void loadAvatar(String url) {
        int d = t.e0().s(6);
        v placeholder = v.s0(b0.h(d, d, 0xffffff), false);
        // Unlike Comment, the cache name starts with reference, so with R9 and vlogo reading 2 it
        // is R9_av2 and belongs to this consumer alone.
        if (!url.isEmpty()) logo.k(v.s0(h1.N0(placeholder, reference.c() + "_av" + vlogo.l(), MainScreen.adminBaseUrl + url, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(d), false));

        // Must come after logo.k above, so avatar is derived from the logo just set.
        avatar = User.circleOf(logo.c(), d);
    }

    /**
     * Two consumers are equal when their reference values are equal; obj must be a Consumer.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((Consumer) obj).reference.c());
    }

    /**
     * Hashes the same reference value that equals compares.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
