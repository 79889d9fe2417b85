package backend;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static backend.Api.n;
import static backend.Api.obj;

/**
 * Stand-in for the push cloud (the outside service that Codename One's Push sends to, and that
 * forwards each push to the phones), served by the backend stand-in. The app-side stand-in for Push
 * (stubs/java/d/b/u/a_2.java) posts here, by default to http://localhost:<port>/push/push.php
 * (setting wewe.push), the same form the real Push posts to the cloud:
 *
 *   push.php         token (the sender's push token), device (once per device push key), type, body,
 *                    auth, cert, certPassword, production. Each push is recorded (kind push: token,
 *                    type, body, production, devices = the keys one per line, whether Android /
 *                    iOS credentials came with it) with one delivery per device key (kind
 *                    pushdelivery, _usr = the key). Answers reference, devices (count), reponse;
 *                    400 when no device key is given.
 *   push_inbox.php   device = a device push key: what was delivered to that device, newest first
 *                    (reference, body, type, date_push, heure_push, token).
 * Nothing leaves this machine: a device key is only a name here (the app gets its own from the Push
 * stand-in, "cn1-simulator-..."; the keys of other users come from the app's server).
 */
final class PushCloud {
    private PushCloud() { }

    static void register(Api a) {
        a.on("push", r -> push(a, r));
        a.on("push_inbox", r -> {
            List<Db.Row> got = a.db.find("pushdelivery", "usr", r.arg("device"));
            List<Object> l = new ArrayList<>();
            for (int k = got.size() - 1; k >= 0; k--) {
                Db.Row p = a.db.get("push", got.get(k).parent());
                if (p == null) continue;
                l.add(obj("reference", p.ref(), "body", p.s("body"), "type", p.s("type"), "date_push", p.s("date_push"),
                        "heure_push", p.s("heure_push"), "token", p.s("token")));
            }
            return l;
        });
    }

    static Object push(Api a, Req r) throws SQLException {
        List<String> devices = new ArrayList<>();
        for (String d : r.all("device")) if (!d.trim().isEmpty() && !devices.contains(d.trim())) devices.add(d.trim());
        if (devices.isEmpty()) return new Server.Status(400, obj("reponse", "Aucun appareil destinataire.", "reference", ""));
        // Only whether auth and cert are present is kept, and certPassword is never read; the real
        // push cloud uses these credentials to reach Google's and Apple's push services, so wrong
        // ones are not noticed here.
        Db.Row p = new Db.Row().with("reference", a.db.nextRef("PS")).with("token", r.arg("token")).with("type", r.arg("type"))
                .with("body", r.arg("body")).with("production", r.arg("production"))
                .with("android_auth", r.arg("auth").isEmpty() ? "0" : "1").with("ios_cert", r.arg("cert").isEmpty() ? "0" : "1")
                .with("devices", String.join("\n", devices)).with("date_push", Util.today()).with("heure_push", Util.now());
        a.db.put("push", p);
        for (String d : devices) {
            a.db.put("pushdelivery", new Db.Row().with("reference", p.ref() + "_" + d).with("_parent", p.ref()).with("_usr", d));
        }
        System.out.println("push " + p.ref() + " to " + devices.size() + " device(s): " + r.arg("body").replace('\n', ' '));
        return obj("reference", p.ref(), "devices", n(devices.size()), "reponse", "ok");
    }
}
