/*
 * Codename One's CodeScanner (com.codename1.codescan.CodeScanner, renamed d.b.i.a.CodeScanner by
 * the build) under the name the app's code calls, d.b.i.a.a_2, with a stand-in camera for a port
 * that has no code scanner.
 *
 * The app calls getInstance() (c) and scanQRCode(ScanResult) (g); d.b.i.a.e_2 is the renamed
 * ScanResult. c() answers the port's own scanner when the port has one (Display.getCodeScanner(),
 * what CodeScanner.getInstance() returns). CN1's JavaSE port (the simulator) has none: there c()
 * answers a scanner whose camera is the stand-in standin.ScanCamera (typed text or a picture of the
 * code, see there), or null when the setting wewe.camera=none says the phone has no camera, as
 * getInstance() is null on a port without a scanner.
 */
package d.b.i.a;

public class a_2 extends CodeScanner {

    private static a_2 standIn;

    /** The port's scanner; null for the stand-in camera. */
    private final CodeScanner port;

    private a_2(CodeScanner port) {
        this.port = port;
    }

    /** getInstance(). */
    public static a_2 c() {
        CodeScanner own = CodeScanner.getInstance();
        if (own instanceof a_2) {
            return (a_2) own;
        }
        if (own != null) {
            return new a_2(own);
        }
        if (!standin.ScanCamera.available()) {
            return null;
        }
        if (standIn == null) {
            standIn = new a_2(null);
        }
        return standIn;
    }

    /** scanQRCode(ScanResult). */
    public void g(e_2 callback) {
        scanQRCode(callback);
    }

    @Override
    public void scanQRCode(e_2 callback) {
        if (port != null) {
            port.scanQRCode(callback);
        } else {
            standin.ScanCamera.scan(callback, "QR_CODE");
        }
    }

    @Override
    public void scanBarCode(e_2 callback) {
        if (port != null) {
            port.scanBarCode(callback);
        } else {
            standin.ScanCamera.scan(callback, "CODE_128");
        }
    }
}
