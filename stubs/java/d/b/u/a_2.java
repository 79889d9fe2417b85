/*
 * Stand-in for Codename One's Push (com.codename1.push.Push, renamed d.b.u.Push by the build) under
 * the name the app's code calls, d.b.u.a_2. The real class sends every push to the push cloud at a
 * fixed outside address and reads the device's push key that the cloud handed out at registration;
 * this machine reaches no outside service, so:
 *
 *   - getPushKey() (d) answers the key kept in Preferences under "push_key", as the real one does.
 *     When this device has none yet, it first registers the way CN1's JavaSE port does in its push
 *     simulator ("Register for push"): a key "cn1-simulator-<random id>" kept under "push_key".
 *   - sendAsync() (f) and send() post the same form the real Push posts to the cloud (token, device
 *     (one per device key), type, auth, certPassword, cert, body, production) to the push stand-in of
 *     this machine instead: the setting wewe.push (system property), by default
 *     <wewe.server>push/push.php, i.e. the stand-in backend, which records each push (stubs/backend,
 *     PushCloud.java).
 *
 * Members as the app calls them: the constructor Push(token, body, deviceKeys...), apnsAuth(cert URL,
 * password, production) = a, gcmAuth(key) = c, getPushKey() = d, pushType(type) = e, sendAsync() = f.
 * Renamed framework classes used: d.b.m.v = Preferences, d.b.m.f = ConnectionRequest,
 * d.b.m.s = NetworkManager.
 */
package d.b.u;

import java.util.UUID;

public class a_2 {

    /** System property: where pushes are sent (the push stand-in). */
    public static final String PUSH_PROPERTY = "wewe.push";

    private final String token;
    private final String body;
    private final String[] deviceKeys;
    private boolean production;
    private String googleAuthKey = "";
    private String iosCertificateUrl = "";
    private String iosCertificatePassword = "";
    private int pushType = 1;

    public a_2(String token, String body, String... deviceKeys) {
        this.token = token;
        this.body = body;
        this.deviceKeys = deviceKeys == null ? new String[0] : deviceKeys;
    }

    /** apnsAuth(certificate URL, certificate password, production). */
    public a_2 a(String certificateUrl, String password, boolean production) {
        this.iosCertificateUrl = certificateUrl == null ? "" : certificateUrl;
        this.iosCertificatePassword = password == null ? "" : password;
        this.production = production;
        return this;
    }

    /** gcmAuth(Google auth key). */
    public a_2 c(String googleAuthKey) {
        this.googleAuthKey = googleAuthKey == null ? "" : googleAuthKey;
        return this;
    }

    /** pushType(type). */
    public a_2 e(int type) {
        this.pushType = type;
        return this;
    }

    /** getPushKey(): this device's push key (registered on first use, see above). */
    public static String d() {
        String key = Push.getPushKey();
        // Push.getPushKey() gives null for a device that has not registered. This method instead
        // stores a new key at once, so the app gets a key without any registration step.
        if (key == null) {
            d.b.m.v.h("push_key", "cn1-simulator-" + UUID.randomUUID());
            key = Push.getPushKey();
        }
        return key;
    }

    /** Where pushes go: the setting wewe.push, or the push stand-in beside the app's server. */
    public static String serviceUrl() {
        String url = System.getProperty(PUSH_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = com.lanteno.wewe.guis.MainScreen.baseUrl + "push/push.php";
        }
        return url.trim();
    }

    private d.b.m.f request() {
        d.b.m.f r = new d.b.m.f();
        r.b1(serviceUrl());
        r.U0(true);
        r.setFailSilently(true);
        r.setDuplicateSupported(true);
        r.n("token", token == null ? "" : token);
        if (deviceKeys.length > 0) {
            r.addArguments("device", deviceKeys);
        }
        r.n("type", String.valueOf(pushType));
        r.n("auth", googleAuthKey);
        r.n("certPassword", iosCertificatePassword);
        r.n("cert", iosCertificateUrl);
        r.n("body", body == null ? "" : body);
        r.n("production", production ? "true" : "false");
        return r;
    }

    /** sendAsync(). */
    public void f() {
        d.b.m.s.y().r(request());
    }

    /** send(): true when the push stand-in accepted the push. */
    public boolean send() {
        d.b.m.f r = request();
        d.b.m.s.y().t(r);
        return r.getResponseCode() == 200;
    }
}
