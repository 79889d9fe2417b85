/*
 * Stand-in for the file chooser of the FileChooser cn1lib (FileChooser, package
 * com.codename1.ext.filechooser), which the app's build had under the name d.b.i.b.a_2. That
 * library is not served by the package registry, so this small class replaces it with the two
 * members the app calls. It answers with the file given by the Java system property
 * "filechooser.file" (e.g. -Dfilechooser.file=/home/me/photo.png), as a file storage path
 * (file:///home/me/photo.png), the form the real chooser answers; without that setting it
 * reports that no file chooser is available. As with the original, the chosen path is the source
 * of the ActionEvent handed to the listener, and a null source means that nothing was chosen.
 * Types are the renamed Codename One classes: d.b.x.k1.a_2 = ActionEvent,
 * d.b.x.k1.b_2 = ActionListener (actionPerformed = H).
 */
package d.b.i.b;

public class a_2 {

    /** Name of the system property that holds the path this chooser answers with. */
    public static final String FILE_PROPERTY = "filechooser.file";

    private a_2() {
    }

    /**
     * The configured file as the chooser answers it: a file system path of the app's file
     * storage, "file://" followed by the absolute path (a plain path is turned into that form).
     */
    private static String configuredPath() {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        path = path.trim();
        return path.startsWith("file:") ? path : "file://" + new java.io.File(path).getAbsolutePath();
    }

    /** isAvailable(): true only when a file path is configured. */
    public static boolean d() {
        return configuredPath() != null;
    }

    /**
     * showOpenDialog(String accept, ActionListener callback): calls back with the configured path
     * as the event source, or with a null source when no path is configured.
     */
    public static void f(String accept, d.b.x.k1.b_2 callback) {
        if (callback == null) {
            return;
        }
        // The configured file is answered whatever accept says, at once and on the calling thread.
        // FileChooser instead lets the user pick among files matching accept and calls back
        // afterwards.
        callback.H(new d.b.x.k1.a_2(configuredPath()));
    }
}
