package backend;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static backend.Api.obj;

/**
 * Stand-in for Facebook's sign-in and Graph API (outside services the app reaches on a phone
 * through the Facebook SDK and https://graph.facebook.com), served by the backend stand-in under
 * the app's setting MainScreen.facebookUrl (default http://localhost:<port>/facebook/):
 *
 *   dialog/oauth.php   the sign-in (called by the app-side stand-in
 *                      stubs/java/com/codename1/social/FacebookStandIn.java). Form arguments
 *                      first_name, last_name, email: the person signing in. The same person (same
 *                      e-mail, or same name when no e-mail is given) keeps one Facebook user id.
 *                      Answers user_id, access_token (new at each sign-in), token_type, expires_in;
 *                      400 {"error": ...} when nothing identifies the person.
 *   v5.0/me.php        Graph API "me": query arguments access_token and fields (comma list of id,
 *                      first_name, last_name, name, email; default id,name). Answers those fields of
 *                      the token's person; 400 with a Graph-style OAuthException (code 190) for an
 *                      unknown or missing token, as the real API does.
 *
 * Kinds of rows: fbuser (reference = Facebook user id; first_name, last_name, email, _key = who it
 * is), fbtoken (reference = the token, _usr = the user id).
 */
final class Facebook {
    private Facebook() { }

    private static final SecureRandom RANDOM = new SecureRandom();
    static final String EXPIRES_IN = "5183999";

    static void register(Api a) {
        a.on("oauth", r -> signIn(a, r));
        a.on("me", r -> me(a, r));
    }

    static Object signIn(Api a, Req r) throws SQLException {
        String first = r.arg("first_name"), last = r.arg("last_name"), mail = r.arg("email").toLowerCase(Locale.ROOT);
        String key = !mail.isEmpty() ? "mail:" + mail : ("name:" + first + " " + last).toLowerCase(Locale.ROOT).trim();
        if (key.equals("name:")) return new Server.Status(400, obj("error", "Indiquez au moins un nom ou une adresse e-mail."));
        Db.Row user = null;
        for (Db.Row u : a.db.all("fbuser")) if (u.s("_key").equals(key)) user = u;
        if (user == null) {
            String seq = a.db.nextRef("FB").substring(2);
            user = new Db.Row().with("reference", "10" + seq.substring(seq.length() - 13)).with("_key", key);
        }
        if (!first.isEmpty()) user.put("first_name", first);
        if (!last.isEmpty()) user.put("last_name", last);
        if (!mail.isEmpty()) user.put("email", mail);
        a.db.put("fbuser", user);
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        StringBuilder token = new StringBuilder("EAA");
        for (byte x : b) token.append(String.format("%02x", x));
        a.db.put("fbtoken", new Db.Row().with("reference", token.toString()).with("_usr", user.ref()));
        return obj("user_id", user.ref(), "access_token", token.toString(), "token_type", "bearer", "expires_in", EXPIRES_IN);
    }

    static Object me(Api a, Req r) throws SQLException {
        // Any stored token is accepted however old it is, although sign-in announces expires_in;
        // the real Graph API refuses an expired token with the same OAuthException code 190.
        Db.Row t = a.db.get("fbtoken", r.arg("access_token"));
        Db.Row user = t == null ? null : a.db.get("fbuser", t.usr());
        if (user == null) {
            return new Server.Status(400, obj("error", obj("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
        }
        String fields = r.arg("fields").isEmpty() ? "id,name" : r.arg("fields");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : fields.split(",")) {
            switch (f.trim()) {
                case "id": m.put("id", user.ref()); break;
                case "first_name": m.put("first_name", user.s("first_name")); break;
                case "last_name": m.put("last_name", user.s("last_name")); break;
                case "name": m.put("name", (user.s("first_name") + " " + user.s("last_name")).trim()); break;
                case "email": if (!user.s("email").isEmpty()) m.put("email", user.s("email")); break;
                // An unknown field name is skipped here, while the real Graph API answers the
                // whole request with an error (code 100) for a field that does not exist on the
                // user.
                default: break;
            }
        }
        return m;
    }
}
