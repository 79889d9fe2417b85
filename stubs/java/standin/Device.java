/*
 * Installs the stand-ins for what a phone has and this machine lacks (not part of the app).
 * MainScreen.init calls init() once, where a phone build's start-up code installs its native parts:
 *   - the Facebook sign-in: com.codename1.social.FacebookStandIn (see there);
 *   - the web view: CN1's JavaSE port without JavaFX or CEF shows BrowserComponent pages with its
 *     lightweight HTML renderer (com.codename1.ui.html.HTMLComponent). That renderer gives the very
 *     first component ever created no default font (its shared default is made only after the first
 *     component took its copy), so the first web page the app opens fails (NullPointerException in
 *     HTMLComponent.newLine) and stays blank. Creating one component here first makes the default,
 *     and every page the app opens gets it. That renderer also reads pages as ISO-8859-1 unless
 *     told otherwise (it ignores the reply's charset and HTML5's meta charset), where a phone's web
 *     view reads the UTF-8 the servers send: its default encoding is set to UTF-8.
 * The other stand-ins need no start-up: the camera (ScanCamera, d.b.i.a.a_2,
 * app.scanner.NativeScanner), the push service (d.b.u.a_2), media (com.codename1.media.e_2), the
 * map (d.b.k.d_2) and the file chooser (d.b.i.b.a_2) act when the app calls them.
 */
package standin;

public final class Device {

    private static boolean done;

    private Device() {
    }

    public static synchronized void init() {
        if (done) {
            return;
        }
        done = true;
        com.codename1.social.FacebookStandIn.init();
        new com.codename1.ui.html.HTMLComponent();
        com.codename1.ui.html.DocumentInfo.setDefaultEncoding(com.codename1.ui.html.DocumentInfo.ENCODING_UTF8);
    }
}
