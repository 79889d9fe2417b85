/*
 * Holds the values of one rating, each declared with a key such as "reference", "date_rating" or
 * "caisse", and registers all of them except logo in fieldSet under the name "Rating", which a()
 * returns. The constructor passes VoucherPainter.create(this) to logo. loadAvatar puts a
 * downloaded or theme image into logo, then applies a circular mask to it to produce avatar.
 * toJson serializes the map from fieldSet, and equality uses reference alone.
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
import d.b.x.z;

import java.util.Map;

public class RatingRecord implements j {

    public final h<String, RatingRecord> reference = new h<>("reference");
    public final h<String, RatingRecord> user = new h<>("user");
    public final h<String, RatingRecord> pseudo = new h<>("pseudo");
    public final c_2<RatingRecord> note = new c_2<>("note");
    public final h<String, RatingRecord> comment = new h<>("comment", "");
    public final h<String, RatingRecord> dateRating = new h<>("date_rating");
    public final h<String, RatingRecord> timeRating = new h<>("heure_rating");
    public final h<String, RatingRecord> logoString = new h<>("str_logo", "");
    public final c_2<RatingRecord> logoVersion = new c_2<>("vlogo", 0);
    public final h<String, RatingRecord> profile = new h<>("profil");
    public final h<String, RatingRecord> cashDesk = new h<>("caisse");
    public final h<String, RatingRecord> store = new h<>("store");


    public final h<v, RatingRecord> logo = new h<>("logo", v.class);
    b0 logoImage;
    private b0 avatar;
    /**
     * logo is left out of this list, so it is handled through its own accessors rather than with
     * the rest of the fields.
     */
    private final l fieldSet = new l(this, "Rating", reference,user, pseudo, comment, note, dateRating, timeRating, profile, logoString,store, cashDesk, logoVersion);

    public RatingRecord() {
        logo.a(VoucherPainter.create(this));
    }

    // Rebuilds the rounded logo image whenever the logo changes
    static void access$2300(RatingRecord record, i event) {
        // With no logo image nothing is rebuilt, and logoImage keeps whatever it held before.
        if (record.logo.c() != null) {
            int margin = t.e0().s(2);
            int size = t.e0().s(11);
            float radius = margin; // Corner radius
            d.b.x.l1.c_2 roundedSquare = new d.b.x.l1.c_2();
            // The path traces the square clockwise, with straight edges stopping radius short of
            // each corner and a quadratic curve through the corner point; with size 44 and radius
            // 8, the top edge runs from (8,0) to (36,0), then curves through (44,0) to (44,8).
            roundedSquare.N(0 + radius, 0);
            roundedSquare.L(size - radius, 0);
            roundedSquare.Q(size, 0, size, 0 + radius);

            roundedSquare.L(size, size - radius);
            roundedSquare.Q(size, size, size - radius, size);

            roundedSquare.L(0 + radius, size);
            roundedSquare.Q(0, size, 0, size - radius);

            roundedSquare.L(0, 0 + radius);
            roundedSquare.Q(0, 0, 0 + radius, 0);

            roundedSquare.s();
            b0 mask = b0.h(size, size, 0xFF000000);
            z maskGraphics = mask.y();
            maskGraphics.e0(0xffffff); // Pure white for the rounded square
            maskGraphics.a0(true);
            maskGraphics.B(roundedSquare); // Fill the rounded square for the mask

            // Apply the mask to the image
            Object maskImage = mask.o();
            // Only logoImage is written here; logo itself is left unchanged.
            record.logoImage = record.logo.c().u(size, size).c(maskImage);
        }
    }

    @Override
    public l a() {
        return fieldSet;
    }

    public b0 getAvatar() {
        return avatar;
    }

    public void loadAvatar(String logoUrl) {
        int logoSize = t.e0().s(6);
        v placeholderImage = v.s0(b0.h(logoSize, logoSize, 0xffffff), false);
        if (!logoUrl.isEmpty()) {
            // The key joins the user value, "_av" and logoVersion, so user "u12" at version 3
            // gives "u12_av3", and a new version yields a new key. The full address is
            // adminBaseUrl followed by logoUrl.
            b0 image = h1.N0(placeholderImage,
                    user.c()+ "_av"+logoVersion.l(),
                    MainScreen.adminBaseUrl + logoUrl,
                    h1.J);
            logo.k(v.s0(image, false));

        } else

        {
            // An empty logoUrl selects the theme's "user_pp.png", sized to logoSize. logoUrl must
            // not be null, since isEmpty is called on it.
            logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(logoSize), false));
        }


        b0 mask = b0.g(logoSize, logoSize);
        z maskGraphics = mask.y();
        maskGraphics.a0(true);
        maskGraphics.e0(0x000000); // Black background for masking
        maskGraphics.y(0, 0, logoSize, logoSize); // Fill the canvas

        maskGraphics.e0(0xffffff); // Pure white for the circle
        maskGraphics.v(0, 0, logoSize, logoSize, 0, 360); // Draw a circle for the mask

        // Apply the mask to the image
        Object maskImage = mask.o();
        // logo was set by one of the two branches above, so avatar always comes from the image
        // chosen in this call.
        avatar = logo.c().c(maskImage);
    }


    public String toJson() {
        Map<String, Object> obj = fieldSet.o();

        // Drops any "logo" entry before the map is converted to text.
        obj.remove("logo");
        return d.b.s.j.h(obj).toString();

    }

    @Override
    public boolean equals(Object obj) {
        // The argument must be a RatingRecord, and both references must be set. Records with equal
        // references match even if every other field differs.
        return reference.c().equals((((RatingRecord) obj).reference.c()));
    }
}
