package app.profile;

import d.b.t.i;
import d.b.t.k;
import d.b.x.b0;
import d.b.x.t;
import d.b.x.z;
import d.b.x.l1.c_2;

/**
 * Rebuilds scanRecord.logoImage as a rounded square each time it is notified. The shape matches
 * RatingRecord.access$2300, so change both together.
 */
final class ScanLogoListener implements k {

    private final ScanRecord scanRecord;

    private ScanLogoListener(ScanRecord scanRecord) {
        this.scanRecord = scanRecord;
    }

    public static k of(ScanRecord scanRecord) {
        return new ScanLogoListener(scanRecord);
    }

    @Override
    public void a(i event) {
        // A null logo leaves logoImage unchanged.
        if (scanRecord.logo.c() != null) {
            int margin = t.e0().s(2);
            int size = t.e0().s(11);
            float radius = margin; // Corner radius
            c_2 roundedSquare = new c_2();
            roundedSquare.N(0 + radius, 0);
            roundedSquare.L(size - radius, 0);
            roundedSquare.Q(size, 0, size, 0 + radius);

            roundedSquare.L(size, size - radius);
            roundedSquare.Q(size, size, size - radius, size);

            roundedSquare.L(0 + radius, size);
            roundedSquare.Q(0, size, 0, size - radius);

            roundedSquare.L(0, 0 + radius);
            roundedSquare.Q(0, 0, 0 + radius, 0);

            // The rounded square is drawn white on an opaque black mask of the same size.
            roundedSquare.s();
            b0 mask = b0.h(size, size, 0xFF000000);
            z maskGraphics = mask.y();
            maskGraphics.e0(0xffffff); // Pure white for the rounded square
            maskGraphics.a0(true);
            maskGraphics.B(roundedSquare); // Fill the rounded square for the mask

            // Apply the mask to the image
            Object maskImage = mask.o();
            // The logo is scaled to the mask size before masking.
            scanRecord.logoImage = scanRecord.logo.c().u(size, size).c(maskImage);
        }
    }
}
