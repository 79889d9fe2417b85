/*
 * Holds the values of one scan, keyed by strings such as "date_scan" and "heure_scan", and
 * registers every field except logo in fieldSet under the name "Scan". The constructor attaches a
 * ScanLogoListener to logo, which rebuilds logoImage as a rounded square. loadAvatar works as in
 * RatingRecord, producing a circular avatar from a downloaded or theme image.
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
import d.b.x.z;

public class ScanRecord implements j {

    public final h<String, ScanRecord> reference = new h<>("reference");
    public final h<String, ScanRecord> firstName = new h<>("first_name");
    public final h<String, ScanRecord> firstNameAlt = new h<>("first_name");
    public final h<String, ScanRecord> lastName = new h<>("last_name");
    public final h<String, ScanRecord> pseudo = new h<>("pseudo");
    public final h<String, ScanRecord> logoString = new h<>("str_logo", "");
    public final c_2<ScanRecord> logoVersion = new c_2<>("vlogo", 0);
    public final h<String, ScanRecord> scanDate = new h<>("date_scan");
    public final h<String, ScanRecord> scanTime = new h<>("heure_scan");
    public final h<String, ScanRecord> profile = new h<>("profil");
    public final h<String, ScanRecord> cashDesk = new h<>("caisse");


    public final h<v, ScanRecord> logo = new h<>("logo", v.class);
    b0 logoImage;
    private b0 avatar;
    /**
     * logo is kept out of this list, the same as in RatingRecord.
     */
    private final l fieldSet = new l(this, "Scan", reference, firstName, lastName, pseudo, scanDate, scanTime, profile, cashDesk,logoString,logoVersion,firstNameAlt);

    public ScanRecord() {
        logo.a(ScanLogoListener.of(this));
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
            // Unlike RatingRecord, the key uses reference rather than a user value, e.g. "S7_av2"
            // for reference "S7" at version 2.
            b0 image = h1.N0(placeholderImage,
                    reference.c() + "_av"+logoVersion.l(),
                    MainScreen.adminBaseUrl + logoUrl,
                    h1.J);
            logo.k(v.s0(image, false));

        } else

        {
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
        // avatar is taken from the image just placed in logo by either branch.
        avatar = logo.c().c(maskImage);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on reference, and obj must be a ScanRecord.
        return reference.c().equals((((ScanRecord) obj).reference.c()));
    }
}
