/*
 * Routes a scan request by platform. When t.e0().i0() is "and", it stores the callback, looks up a
 * ScannerApi through c_2.a and starts it, or reports 404 to the callback if none is found or k()
 * is false. Otherwise it passes the callback to a_2.c().g when a_2.c() is not null.
 */
package app.scanner;

import d.b.i.a.a_2;
import d.b.i.a.e_2;
import d.b.w.c_2;
import d.b.x.t;

public class ScannerRegistry {
   private static e_2 callback;
    public static e_2 getCallback() {
        return callback;
    }

    public static void startScan(e_2 pCallBack){
        // The native scanner is only used on Android
        if (t.e0().i0().equals("and")) {
            // callback is static, so each Android request replaces the previous one.
            callback=pCallBack;
            ScannerApi scanner = c_2.a(ScannerApi.class);
            if (scanner != null  && scanner.k()) {
                scanner.start();
            } else {
                pCallBack.c(404,"Scanner not supported");
            }
        } else {
            if (a_2.c() != null)
                a_2.c().g(pCallBack);
        }
    }
}
