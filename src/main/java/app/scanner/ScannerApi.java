/*
 * Adds a start method to b_2. ScannerImpl supplies it by delegating to NativeScanner.
 */
package app.scanner;

import d.b.w.b_2;

public interface ScannerApi extends b_2 {

    void start();

}
