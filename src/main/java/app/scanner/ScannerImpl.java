/*
 * Forwards start to one NativeScanner created with each instance, and answers k with that
 * scanner's isSupported result.
 */
package app.scanner;

public class ScannerImpl implements ScannerApi {
    private NativeScanner scanner = new NativeScanner();


    @Override
    public void start() {
        scanner.start();
    }

    @Override
    public boolean k() {
        return scanner.isSupported();
    }

}
