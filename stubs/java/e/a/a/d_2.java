/*
 * Stand-in for the QR code scanner cn1lib's entry class (QRScanner, package
 * org.littlemonkey.qrscanner), which the app's build had under the name e.a.a.d_2; that library
 * is not served by the package registry. Its scanQRCode(ScanResult) (b) is what the app calls.
 * The app's sources carry their own copy of that logic, app.scanner.ScannerRegistry (native
 * scanner on Android, Codename One's code scanner elsewhere), so this class hands the request
 * to it. d.b.i.a.e_2 is the renamed ScanResult.
 */
package e.a.a;

public final class d_2 {

    private d_2() {
    }

    /** scanQRCode(ScanResult callback). */
    public static void b(d.b.i.a.e_2 callback) {
        app.scanner.ScannerRegistry.startScan(callback);
    }
}
