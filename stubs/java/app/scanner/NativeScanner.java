/*
 * Stand-in for the app's Android native scanner (the Android-side implementation of the native
 * interface ScannerApi, which app.scanner.ScannerImpl wraps). On Android it opened a camera
 * activity (ZBar, me.dm7.barcodescanner.zbar) and reported the code it read to the callback that
 * ScannerRegistry.startScan kept (ScannerRegistry.getCallback()). This machine has no camera: the
 * stand-in camera standin.ScanCamera supplies the code (typed in, or a picture of it, or the
 * setting wewe.scan) and calls that same callback, later on the UI thread; isSupported() is false
 * with the setting wewe.camera=none, and ScannerRegistry then reports 404 "Scanner not supported".
 * ScannerRegistry takes this path only when the platform is Android ("and").
 */
package app.scanner;

public class NativeScanner {

    public boolean isSupported() {
        return standin.ScanCamera.available();
    }

    public void start() {
        standin.ScanCamera.scan(ScannerRegistry.getCallback(), "QR_CODE");
    }
}
