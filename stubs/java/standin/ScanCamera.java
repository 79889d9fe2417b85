/*
 * Stand-in for the phone's camera when it reads a QR code or bar code (not part of the app).
 *
 * On a phone, the app's scanners (the Android native scanner app.scanner.NativeScanner, and Codename
 * One's code scanner d.b.i.a.a_2 elsewhere) open the camera and later call the app's ScanResult
 * (d.b.i.a.e_2) back on the UI thread: scanCompleted(text, format, raw bytes) = b, scanCanceled() =
 * a, scanError(code, message) = c. This machine has no camera, so this class supplies what the
 * camera would have read, and calls the same callback the same way:
 *
 *   - by default a dialog ("Caméra (simulée)") asks for the code: either the text it holds, or the
 *     path of a picture of the code (PNG/JPEG/GIF), which is decoded with ZXing as a camera frame
 *     would be. "Scanner" reports the code, "Annuler" (or an empty field) reports a cancel;
 *   - setting wewe.scan (system property) = that text or picture path: each scan reads it at once,
 *     without the dialog; a picture without a readable code reports scanError(1, message);
 *   - setting wewe.camera=cancel: each scan is cancelled at once (the user backs out of the camera);
 *   - setting wewe.camera=none: the phone has no usable camera. NativeScanner.isSupported() is then
 *     false (ScannerRegistry answers 404 "Scanner not supported"), and d.b.i.a.a_2.c() is null, as
 *     Codename One's getInstance() is on a port without a scanner (the app then does nothing).
 *
 * Renamed framework classes used: d.b.x.t = Display, d.b.x.s = Dialog, d.b.x.m = Command,
 * d.b.x.TextField, d.b.f.q = SpanLabel, d.b.x.q = Container, d.b.x.n1.b_2 = BoxLayout; ZXing
 * (com.google.zxing -> d.c.c): MultiFormatReader, BinaryBitmap, RGBLuminanceSource,
 * j.HybridBinarizer, a_2 = BarcodeFormat.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public final class ScanCamera {

    /** System property: the text (or picture path) every scan reads, without the dialog. */
    public static final String SCAN_PROPERTY = "wewe.scan";
    /** System property: "none" (no camera), "cancel" (every scan cancelled), else the dialog. */
    public static final String CAMERA_PROPERTY = "wewe.camera";

    private ScanCamera() {
    }

    /** Whether this phone has a camera that can scan (false with wewe.camera=none). */
    public static boolean available() {
        return !"none".equalsIgnoreCase(System.getProperty(CAMERA_PROPERTY, "").trim());
    }

    /**
     * Opens the camera: returns at once, and the callback is called later on the UI thread, as a
     * camera activity would. format is the format reported for typed text ("QR_CODE" for the QR
     * scanners, "CODE_128" for bar codes); a decoded picture reports its own format.
     */
    public static void scan(final d.b.i.a.e_2 callback, final String format) {
        if (callback == null) {
            return;
        }
        d.b.x.t.e0().callSerially(new Runnable() {
            public void run() {
                read(callback, format);
            }
        });
    }

    private static void read(d.b.i.a.e_2 callback, String format) {
        if ("cancel".equalsIgnoreCase(System.getProperty(CAMERA_PROPERTY, "").trim())) {
            callback.a();
            return;
        }
        String preset = System.getProperty(SCAN_PROPERTY);
        if (preset != null && !preset.isEmpty()) {
            Object[] code = decode(preset, format);
            if (code == null) {
                callback.c(1, "Aucun code lisible dans l'image " + preset);
            } else {
                callback.b((String) code[0], (String) code[1], (byte[]) code[2]);
            }
            return;
        }
        String message = "Texte du code, ou chemin d'une image du code :";
        while (true) {
            d.b.x.TextField field = new d.b.x.TextField("", "Texte ou image du code");
            d.b.x.q body = new d.b.x.q(new d.b.x.n1.b_2(2));
            body.Q6(new d.b.f.q(message));
            body.Q6(field);
            d.b.x.m scan = new d.b.x.m("Scanner");
            d.b.x.m cancel = new d.b.x.m("Annuler");
            d.b.x.m answer = d.b.x.s.show("Caméra (simulée)", body, scan, cancel);
            String text = field.a() == null ? "" : field.a().trim();
            if (answer != scan || text.isEmpty()) {
                callback.a();
                return;
            }
            Object[] code = decode(text, format);
            if (code != null) {
                callback.b((String) code[0], (String) code[1], (byte[]) code[2]);
                return;
            }
            message = "Aucun code lisible dans l'image " + text + ". Texte du code, ou chemin d'une image du code :";
        }
    }

    /**
     * What the camera reads from the given text: the code in the picture it names (text, format,
     * raw bytes), or the text itself; null when it names a picture without a readable code.
     */
    static Object[] decode(String text, String format) {
        File file = new File(text);
        if (!file.isFile()) {
            // Typed text is reported under the caller's format, with the UTF-8 bytes of the text
            // as its raw bytes. A camera scanner built on ZXing instead reports the code's own raw
            // codeword bytes, so code that reads the raw bytes gets different values here than on
            // a phone.
            return new Object[] {text, format, text.getBytes(StandardCharsets.UTF_8)};
        }
        try {
            BufferedImage img = javax.imageio.ImageIO.read(file);
            if (img == null) {
                return null;
            }
            int w = img.getWidth(), h = img.getHeight();
            int[] pixels = img.getRGB(0, 0, w, h, null, 0, w);
            d.c.c.BinaryBitmap bitmap = new d.c.c.BinaryBitmap(
                    new d.c.c.j.HybridBinarizer(new d.c.c.RGBLuminanceSource(w, h, pixels)));
            Map<d.c.c.DecodeHintType, Object> hints = new EnumMap<>(d.c.c.DecodeHintType.class);
            hints.put(d.c.c.DecodeHintType.TRY_HARDER, Boolean.TRUE);
            hints.put(d.c.c.DecodeHintType.POSSIBLE_FORMATS, EnumSet.allOf(d.c.c.a_2.class));
            d.c.c.Result result = new d.c.c.MultiFormatReader().decode(bitmap, hints);
            byte[] raw = result.getRawBytes() != null ? result.getRawBytes()
                    : result.getText().getBytes(StandardCharsets.UTF_8);
            return new Object[] {result.getText(), result.getBarcodeFormat().name(), raw};
        } catch (Exception e) {
            return null;
        }
    }
}
