package backend;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The scripts of the backend stand-in: one small handler per script name, registered in a table.
 * This file holds the shared helpers, the reply builders for each model the app fills, the
 * accounts (registration, login, profile, pictures, passwords, push tokens) and the lookup lists.
 * Shop.java holds stores, catalogues, scans, ratings, games, campaigns and vouchers; Social.java
 * the WePub feed, polls, comments and likes; Pages.java the HTML pages.
 *
 * Reply conventions (what the app's readers need): every scalar is a JSON string; new rows answer
 * "reference" (empty string = not created) and "reponse" (a message); list replies are top-level
 * JSON arrays, which the app's JSON parser hands over as "root"; list-valued model keys are never
 * sent, because the app fills those lists itself through the dedicated scripts.
 *
 * Keys that the server computes or sets on rows of the models (reply keys):
 *   account (User)         the User keys; mdp = the password just checked; nbscans, nbavis, nbclients,
 *                          score, nbstore, nbsupport computed
 *   store seen by others   the store account's keys (company_name, adr, ville, mail, str_logo, str_cover,
 *     (Caisse)             pos_x, pos_y ...) + category (= its sector), owner_name, nblots (running
 *                          lots), distance (km), nbscan, date_scan, heure_scan (last visit)
 *   consumer (Consumer)    reference, pseudo, first_name, last_name, mail, phone, gender, age, ville,
 *                          country, postal, residence, str_logo, vlogo, pushToken, nbscan, lot (the
 *                          lot a player or winner row belongs to), date_win
 *   pictures of objects    str_photo + vphoto (lots, articles, categories, brands, vouchers, campaigns,
 *                          news); issuers and accounts str_logo + vlogo, accounts str_cover + vcover;
 *                          poll choices str_image1 + vphoto1, str_image2 + vphoto2. Paths are
 *                          relative to adminBaseUrl/baseUrl.
 *   lots (CouponItem)      + nbplayers, nbwinners; articles (ArtDraft) + nbgame; campaigns (Dilemma)
 *                          + nbscan, moyenne, nbcomments; supports (Media) + nbrescan, nbrereview, score;
 *                          vouchers (Manufacturer) + nbused, status
 * Bodies that the app sends as JSON are stored as they come (their scalar members) and sent back
 * with the keys they came with; links the server needs (whose row it is, which lot/article/pub it
 * belongs to) are found by the keys listed in the handlers, then by value (a member whose value is
 * the reference of an existing row of the expected kind).
 */
final class Api {
    static final class Html {
        final String text;
        Html(String text) { this.text = text; }
    }

    interface Handler {
        Object run(Req r) throws Exception;
    }

    final Db db;
    final Path data;
    private final Map<String, Handler> scripts = new HashMap<>();

    Api(Db db, Path data) {
        this.db = db;
        this.data = data;
        registerAccounts();
        registerLookups();
        Shop.register(this);
        Social.register(this);
        Pages.register(this);
        Geo.register(this);
        Facebook.register(this);
        PushCloud.register(this);
    }

    void on(String script, Handler h) {
        if (scripts.put(script, h) != null) throw new IllegalStateException("twice: " + script);
    }

    /** Runs a script in one transaction; null when no such script exists. */
    Object call(Req r) throws Exception {
        Handler h = scripts.get(r.script);
        if (h == null) return null;
        db.begin();
        try {
            Object o = h.run(r);
            db.commit();
            return o;
        } catch (Exception e) {
            db.rollback();
            throw e;
        }
    }

    // ---------------------------------------------------------------- reply helpers

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1] == null ? "" : kv[k + 1]);
        return m;
    }

    /** A stored row as a reply object: internal keys (starting with "_") left out. */
    static Map<String, Object> out(Db.Row r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.entrySet()) if (!e.getKey().startsWith("_")) m.put(e.getKey(), e.getValue());
        return m;
    }

    static String n(long v) { return Long.toString(v); }

    // ---------------------------------------------------------------- links and dates in bodies

    static final String[] SELLER_KEYS = {"seller", "userRef", "user_ref", "ref_usr", "usr", "ref_user", "liker", "author"};

    /**
     * The reference of an existing row of one of the kinds, read from the body: first the listed
     * keys in order, then (if byValue) any other member whose value is such a reference.
     */
    String link(Db.Row body, String[] keys, boolean byValue, String... kinds) throws SQLException {
        for (String k : keys) {
            String v = body.s(k).trim();
            if (!v.isEmpty() && exists(v, kinds)) return v;
        }
        if (byValue) {
            Set<String> skip = new LinkedHashSet<>(Arrays.asList(keys));
            skip.add("reference");
            for (Map.Entry<String, String> e : body.entrySet()) {
                if (skip.contains(e.getKey())) continue;
                String v = e.getValue().trim();
                if (v.length() >= 4 && exists(v, kinds)) return v;
            }
        }
        return "";
    }

    boolean exists(String ref, String... kinds) throws SQLException {
        for (String k : kinds) if (db.get(k, ref) != null) return true;
        return false;
    }

    /** The kind of the first of the kinds that holds ref, or "". */
    String kindOf(String ref, String... kinds) throws SQLException {
        for (String k : kinds) if (db.get(k, ref) != null) return k;
        return "";
    }

    static final String[] START_KEYS = {"startDate", "start_date", "date_debut", "dateDebut", "debut", "date_start", "openDate", "dstart", "dprod"};
    static final String[] END_KEYS = {"endDate", "end_date", "date_fin", "dateFin", "fin", "date_end", "closeDate", "dend", "dexp"};

    static LocalDate dateIn(Db.Row r, String[] keys, String... fragments) {
        for (String k : keys) {
            LocalDate d = Util.date(r.get(k));
            if (d != null) return d;
        }
        for (Map.Entry<String, String> e : r.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            for (String f : fragments) {
                if (k.contains(f)) {
                    LocalDate d = Util.date(e.getValue());
                    if (d != null) return d;
                }
            }
        }
        return null;
    }

    static LocalDate start(Db.Row r) { return dateIn(r, START_KEYS, "start", "debut", "begin", "open", "lancement"); }
    static LocalDate end(Db.Row r) { return dateIn(r, END_KEYS, "end", "fin", "clos", "exp", "cloture"); }

    /** Not over yet: no end date, or the end date is today or later. */
    static boolean current(Db.Row r) {
        LocalDate e = end(r);
        return e == null || !e.isBefore(LocalDate.now());
    }

    /** Open now: current and already started. */
    static boolean running(Db.Row r) {
        LocalDate s = start(r);
        return current(r) && (s == null || !s.isAfter(LocalDate.now()));
    }

    // ---------------------------------------------------------------- accounts

    static final Map<String, String> PREFIX = Map.of("consumer", "CS", "store", "ST", "manufacturer", "MN");

    Db.Row account(String ref) throws SQLException {
        return ref == null || ref.isEmpty() ? null : db.get("account", ref);
    }

    Db.Row accountByMail(String mail) throws SQLException {
        if (mail == null || mail.trim().isEmpty()) return null;
        for (Db.Row a : db.all("account")) if (a.s("mail").trim().equalsIgnoreCase(mail.trim())) return a;
        return null;
    }

    /** The name shown for an account: the company for stores and manufacturers, else the pseudo. */
    static String displayName(Db.Row a) {
        if (a == null) return "";
        if (!a.s("company_name").isEmpty() && !a.s("category").equals("consumer")) return a.s("company_name");
        if (!a.s("pseudo").isEmpty()) return a.s("pseudo");
        return (a.s("first_name") + " " + a.s("last_name")).trim();
    }

    /** Account keys that only the server changes (pictures, counters, identity, secrets). */
    static final Set<String> ACCOUNT_MANAGED = Set.of("reference", "mdp", "category", "str_logo", "str_cover", "vlogo", "vcover",
            "date_reg", "nbscans", "nbavis", "nbclients", "score", "nbstore", "nbsupport");

    /** The public scalars of an account (no password, no push token, no internal keys). */
    static Map<String, Object> accountPublic(Db.Row a) {
        Map<String, Object> m = out(a);
        m.remove("mdp");
        m.remove("pushToken");
        return m;
    }

    /** wuser_infos: the User keys with computed counters; mdp is the password the caller just proved. */
    Map<String, Object> userOut(Db.Row a, String password) throws SQLException {
        Map<String, Object> m = out(a);
        String ref = a.ref();
        String cat = a.s("category");
        m.put("mdp", password == null ? "" : password);
        for (String k : new String[]{"first_name", "last_name", "pseudo", "tagline", "company_name", "mail", "phone", "date_naissance",
                "date_reg", "postal", "infos", "adr", "website", "residence", "ville", "iso2", "country", "prefix", "codesector",
                "sector", "symbol_curr", "currency", "code_gender", "gender", "str_logo", "str_cover", "pushToken"}) {
            m.putIfAbsent(k, "");
        }
        m.putIfAbsent("pos_x", "0");
        m.putIfAbsent("pos_y", "0");
        m.putIfAbsent("vlogo", "0");
        m.putIfAbsent("vcover", "0");
        if (cat.equals("consumer")) {
            List<Db.Row> scans = db.find("scan", "usr", ref);
            Set<String> stores = new LinkedHashSet<>(), media = new LinkedHashSet<>();
            for (Db.Row s : scans) {
                if (s.s("type").equals("store")) stores.add(s.owner());
                else media.add(s.parent());
            }
            m.put("nbscans", n(scans.size()));
            m.put("nbavis", n(db.find("rating", "usr", ref).size()));
            m.put("nbclients", "0");
            m.put("score", "0");
            m.put("nbstore", n(stores.size()));
            m.put("nbsupport", n(media.size()));
        } else {
            List<Db.Row> scans = db.find("scan", "owner", ref);
            List<Db.Row> ratings = db.find("rating", "owner", ref);
            Set<String> clients = new LinkedHashSet<>();
            for (Db.Row s : scans) clients.add(s.usr());
            m.put("nbscans", n(scans.size()));
            m.put("nbavis", n(ratings.size()));
            m.put("nbclients", n(clients.size()));
            m.put("score", mean(ratings));
            m.put("nbstore", "0");
            m.put("nbsupport", "0");
        }
        return m;
    }

    /** A consumer as the Consumer model reads it. */
    Map<String, Object> consumerOut(String ref) throws SQLException {
        Db.Row a = account(ref);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reference", ref);
        for (String k : new String[]{"pseudo", "first_name", "last_name", "mail", "phone", "gender", "ville", "country", "postal", "residence",
                "str_logo", "pushToken"}) {
            m.put(k, a == null ? "" : a.s(k));
        }
        m.put("vlogo", a == null || a.s("vlogo").isEmpty() ? "0" : a.s("vlogo"));
        int age = a == null ? -1 : Util.age(a.s("date_naissance"));
        m.put("age", n(Math.max(age, 0)));
        return m;
    }

    /** A store account as the Caisse model (a store seen by consumers and manufacturers) reads it. */
    Map<String, Object> storeOut(Db.Row a) throws SQLException {
        Map<String, Object> m = accountPublic(a);
        m.put("design", a.s("company_name"));
        m.put("category", a.s("sector"));
        m.put("owner_name", (a.s("first_name") + " " + a.s("last_name")).trim());
        int lots = 0;
        for (Db.Row g : db.find("game", "owner", a.ref())) if (current(g)) lots++;
        m.put("nblots", n(lots));
        m.putIfAbsent("str_logo", "");
        m.putIfAbsent("str_cover", "");
        m.putIfAbsent("vlogo", "0");
        m.putIfAbsent("vcover", "0");
        m.putIfAbsent("pos_x", "0");
        m.putIfAbsent("pos_y", "0");
        return m;
    }

    /** Average note of rating rows, as a whole-number string ("0" without ratings). */
    static String mean(List<Db.Row> ratings) {
        if (ratings.isEmpty()) return "0";
        double s = 0;
        for (Db.Row r : ratings) s += Util.toInt(r.s("note"), 0);
        return n(Math.round(s / ratings.size()));
    }

    /** Fills iso2/prefix, codesector, symbol_curr and code_gender from the names picked in the app. */
    void deriveCodes(Db.Row a) throws SQLException {
        if (!a.s("country").isEmpty()) {
            for (Db.Row c : db.all("country")) {
                if (c.s("name").equalsIgnoreCase(a.s("country"))) {
                    a.put("iso2", c.s("iso2"));
                    a.put("prefix", c.s("prefix"));
                }
            }
        }
        if (!a.s("sector").isEmpty()) {
            for (Db.Row c : db.all("sector")) if (c.s("name").equalsIgnoreCase(a.s("sector"))) a.put("codesector", c.s("code"));
        }
        if (!a.s("currency").isEmpty()) {
            for (Db.Row c : db.all("currency")) {
                if (c.s("label").equalsIgnoreCase(a.s("currency")) || c.s("code").equalsIgnoreCase(a.s("currency"))) a.put("symbol_curr", c.s("symbol"));
            }
        }
        String g = a.s("gender").toLowerCase(Locale.ROOT);
        if (!g.isEmpty()) a.put("code_gender", g.startsWith("h") || g.startsWith("m") ? "M" : g.startsWith("f") ? "F" : "A");
    }

    /** Saves an uploaded picture as files/<kind>/<ref>_<slot>_<version>.png and returns that path. */
    String saveImage(String kind, String ref, String slot, int version, byte[] bytes) throws java.io.IOException {
        String safe = ref.replaceAll("[^A-Za-z0-9_-]", "_");
        String rel = "files/" + kind + "/" + safe + "_" + slot + "_" + version + ".png";
        Path p = data.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, bytes);
        return rel;
    }

    void deleteImage(String rel) {
        if (rel == null || !rel.startsWith("files/")) return;
        try {
            Path p = data.resolve(rel).normalize();
            if (p.startsWith(data)) Files.deleteIfExists(p);
        } catch (java.io.IOException ignored) { }
    }

    /**
     * Stores an uploaded "newfoto" on a row: path under pathKey, version under verKey set to one
     * more than both the stored and the sent version. Returns the updated row, or null.
     */
    Db.Row storePicture(Req r, String kind, String refArg, String verArg, String pathKey, String verKey, String slot) throws Exception {
        String ref = r.arg(refArg);
        Db.Row row = db.get(kind, ref);
        byte[] img = r.files.get("newfoto");
        if (row == null || img == null || img.length == 0) return null;
        int v = Math.max(Util.toInt(row.s(verKey), 0), Util.toInt(r.arg(verArg), 0)) + 1;
        String old = row.s(pathKey);
        row.put(pathKey, saveImage(kind, ref, slot, v, img));
        row.put(verKey, n(v));
        db.put(kind, row);
        if (!old.equals(row.s(pathKey))) deleteImage(old);
        return row;
    }

    private void registerAccounts() {
        // Registration in the three roles: the body is User.toJson().
        String[][] reg = {{"register_player", "consumer"}, {"register_fb_player", "consumer"},
                {"register_store", "store"}, {"register_manuf", "manufacturer"}};
        for (String[] s : reg) on(s[0], r -> register(r, s[1], s[0].equals("register_fb_player")));

        on("wewe_login2", r -> {
            Db.Row a = accountByMail(r.arg("umail"));
            String pwd = r.arg("upwd");
            if (a == null || pwd.isEmpty() || !Util.hash(a.s("_salt"), pwd).equals(a.s("_pwd"))) {
                return obj("auth", "invalide", "reponse", "Adresse e-mail ou mot de passe incorrect.");
            }
            return obj("auth", "valide", "reponse", "Bienvenue " + displayName(a), "wuser_infos", userOut(a, pwd));
        });
        on("wewe_facebook_login", r -> {
            String fb = r.arg("faceid");
            if (fb.isEmpty()) return obj("auth", "invalide", "reponse", "Identifiant Facebook manquant.");
            for (Db.Row a : db.all("account")) {
                if (a.s("_fbid").equals(fb)) return obj("auth", "valide", "reponse", "Bienvenue " + displayName(a), "wuser_infos", userOut(a, fb));
            }
            return obj("auth", "reg", "reponse", "Aucun compte WeWe n'est lié à ce compte Facebook.");
        });

        on("check_age", r -> {
            Db.Row b = r.body();
            if (b.s("gender").isEmpty() || b.s("date_naissance").isEmpty()) return obj("reponse", "2");
            int age = Util.age(b.s("date_naissance"));
            if (age < 0) return obj("reponse", "2");
            return obj("reponse", age < 18 ? "0" : "1", "age", n(age));
        });
        on("check_email_adr", r -> {
            Db.Row b = r.body();
            String mail = b.s("mail").trim();
            if (mail.isEmpty() || b.s("phone").trim().isEmpty()) return obj("reponse", "2");
            Db.Row other = accountByMail(mail);
            if (other != null && !other.ref().equals(b.s("reference"))) return obj("reponse", "0", "adr", mail);
            return obj("reponse", "1");
        });
        on("check_pseudo", r -> {
            Db.Row b = r.body();
            String p = b.s("pseudo").trim();
            if (p.isEmpty()) return obj("reponse", "2");
            for (Db.Row a : db.all("account")) {
                if (a.s("pseudo").trim().equalsIgnoreCase(p) && !a.ref().equals(b.s("reference"))) return obj("reponse", "0", "psd", p);
            }
            return obj("reponse", "1");
        });

        String[][] upd = {{"update_wewe_consumer", "consumer"}, {"update_store", "store"}, {"update_manuf", "manufacturer"}};
        for (String[] s : upd) on(s[0], r -> updateAccount(r, s[1]));

        // Profile pictures and covers (multipart: newfoto, refusr, vlogo / vcover).
        String[][] pics = {{"update_consumer_profil", "vlogo", "str_logo", "logo"}, {"update_manuf_profil", "vlogo", "str_logo", "logo"},
                {"update_store_profil", "vlogo", "str_logo", "logo"}, {"update_manuf_cover", "vcover", "str_cover", "cover"},
                {"update_store_cover", "vcover", "str_cover", "cover"}};
        for (String[] s : pics) {
            on(s[0], r -> {
                Db.Row a = storePicture(r, "account", "refusr", s[1], s[2], s[1], s[3]);
                if (a == null) return obj("reponse", "Compte ou image introuvable.", "reference", "");
                return obj("reponse", "Image enregistrée.", "reference", a.ref(), s[2], a.s(s[2]), s[1], a.s(s[1]));
            });
        }

        // Removing the profile picture, the cover, or the whole account (form argument usr).
        for (String who : new String[]{"consumer", "manuf", "store"}) {
            String cat = who.equals("manuf") ? "manufacturer" : who;
            on("delete_" + who + "_pp", r -> clearPicture(r.arg("usr"), "str_logo", "vlogo"));
            on("delete_" + who + "_bg", r -> clearPicture(r.arg("usr"), "str_cover", "vcover"));
            on("delete_" + who, r -> deleteAccount(r.arg("usr"), cat));
            on(who + "_mdp", r -> changePassword(r, cat));
            on("update_" + who + "_push_token", r -> {
                Db.Row a = account(r.arg("ref_usr"));
                if (a == null) return obj("reponse", "Compte introuvable.");
                a.put("pushToken", r.arg("push_token"));
                db.put("account", a);
                return obj("reponse", "ok");
            });
        }

        on("request_user_mdp", r -> {
            String mail = r.arg("umail");
            Db.Row a = accountByMail(mail);
            if (a == null) return obj("reponse", "Aucun compte WeWe n'est associé à l'adresse " + mail + ".");
            String pwd = Util.newPassword();
            String salt = Util.salt();
            a.put("_salt", salt);
            a.put("_pwd", Util.hash(salt, pwd));
            db.put("account", a);
            // No mail leaves this machine: the message is kept in the outbox (table t_mail).
            Db.Row m = new Db.Row().with("reference", db.nextRef("ML")).with("to", a.s("mail"))
                    .with("subject", "WeWe : votre nouveau mot de passe")
                    .with("text", "Bonjour " + displayName(a) + ",\nvotre nouveau mot de passe WeWe est : " + pwd)
                    .with("_usr", a.ref());
            db.put("mail", m);
            return obj("reponse", "Un nouveau mot de passe a été envoyé à l'adresse " + a.s("mail") + ".");
        });

        on("get_consumers_push_tokens", r -> {
            String ref = r.arg("ref_usr");
            Set<String> consumers = new LinkedHashSet<>();
            for (Db.Row s : db.find("scan", "owner", ref)) consumers.add(s.usr());
            for (Db.Row s : db.find("rating", "owner", ref)) consumers.add(s.usr());
            for (Db.Row p : db.find("player", "owner", ref)) consumers.add(p.usr());
            List<Object> tokens = new ArrayList<>();
            for (String c : consumers) {
                Db.Row a = account(c);
                if (a != null && !a.s("pushToken").isEmpty() && !tokens.contains(a.s("pushToken"))) tokens.add(a.s("pushToken"));
            }
            return tokens;
        });
    }

    private Object register(Req r, String category, boolean facebook) throws Exception {
        Db.Row b = r.body();
        String mail = b.s("mail").trim();
        String pwd = b.s("mdp");
        String fbid = "";
        if (facebook) {
            for (String k : new String[]{"fbid", "fb_id", "faceid", "fbId", "facebook_id"}) if (!b.s(k).isEmpty()) fbid = b.s(k);
            if (fbid.isEmpty()) fbid = pwd;
            if (fbid.isEmpty()) return obj("res", "ko", "reponse", "Identifiant Facebook manquant.");
            for (Db.Row a : db.all("account")) if (a.s("_fbid").equals(fbid)) return obj("res", "ko", "reponse", "Ce compte Facebook est déjà inscrit sur WeWe.");
        }
        if (mail.isEmpty()) return obj("res", "ko", "reponse", "Veuillez fournir une adresse e-mail.");
        // The registration screens ask for no password: the access parameters are sent by e-mail.
        boolean mailed = !facebook && pwd.isEmpty();
        if (mailed) pwd = Util.newPassword();
        if (pwd.isEmpty()) return obj("res", "ko", "reponse", "Veuillez fournir un mot de passe.");
        if (accountByMail(mail) != null) return obj("res", "ko", "reponse", "L'adresse e-mail " + mail + " est déjà associée à un compte WeWe.");
        if (category.equals("consumer") && !b.s("pseudo").trim().isEmpty()) {
            for (Db.Row a : db.all("account")) {
                if (a.s("pseudo").trim().equalsIgnoreCase(b.s("pseudo").trim())) return obj("res", "ko", "reponse", "Le pseudo " + b.s("pseudo") + " est déjà utilisé.");
            }
        }
        String prefix = PREFIX.get(category);
        String ref = b.s("reference");
        // A reference chosen by the caller is kept when it has the role's form and is free
        // (this is how the platform's own accounts, e.g. MN...05, can be created).
        if (ref.matches(prefix + "\\d{26}") && account(ref) == null) db.bumpSeq(prefix, Long.parseLong(ref.substring(2)));
        else ref = db.nextRef(prefix);
        Db.Row a = new Db.Row();
        for (Map.Entry<String, String> e : b.entrySet()) if (!ACCOUNT_MANAGED.contains(e.getKey())) a.put(e.getKey(), e.getValue());
        a.put("reference", ref);
        a.put("category", category);
        a.put("mail", mail);
        a.put("date_reg", Util.today());
        a.put("str_logo", "");
        a.put("str_cover", "");
        a.put("vlogo", "0");
        a.put("vcover", "0");
        deriveCodes(a);
        String salt = Util.salt();
        a.put("_salt", salt);
        a.put("_pwd", Util.hash(salt, pwd));
        a.put("_fbid", fbid);
        a.put("_owner", category);
        db.put("account", a);
        String role = category.equals("consumer") ? "" : category.equals("store") ? " Commerçant" : " Fabricant";
        if (mailed) {
            sendMail(a, "WeWe : vos paramètres d'accès", "Bonjour " + displayName(a) + ",\nvotre compte WeWe" + role
                    + " est créé.\nIdentifiant : " + mail + "\nvotre mot de passe WeWe est : " + pwd);
            return obj("res", "ok", "reference", ref, "reponse", "Votre compte WeWe" + role + " a été créé avec succès. Vos paramètres d'accès ont été envoyés à l'adresse " + mail + ".");
        }
        return obj("res", "ok", "reference", ref, "reponse", "Votre compte WeWe" + role + " a été créé avec succès. Vous pouvez maintenant vous connecter.");
    }

    /** No mail leaves this machine: a message to an account is kept in the outbox (table t_mail). */
    void sendMail(Db.Row to, String subject, String text) throws SQLException {
        db.put("mail", new Db.Row().with("reference", db.nextRef("ML")).with("to", to.s("mail")).with("subject", subject)
                .with("text", text).with("_usr", to.ref()));
    }

    private Object updateAccount(Req r, String category) throws Exception {
        Db.Row b = r.body();
        Db.Row a = account(b.s("reference"));
        if (a == null || !a.s("category").equals(category)) return obj("reponse", "Compte introuvable.");
        String mail = b.s("mail").trim();
        if (!mail.isEmpty()) {
            Db.Row other = accountByMail(mail);
            if (other != null && !other.ref().equals(a.ref())) return obj("reponse", "L'adresse e-mail " + mail + " est déjà associée à un autre compte WeWe.");
        }
        for (Map.Entry<String, String> e : b.entrySet()) {
            if (ACCOUNT_MANAGED.contains(e.getKey())) continue;
            if (e.getKey().equals("pushToken") && e.getValue().isEmpty()) continue;
            a.put(e.getKey(), e.getValue());
        }
        deriveCodes(a);
        db.put("account", a);
        return obj("reponse", "Vos informations ont été mises à jour avec succès.");
    }

    private Object clearPicture(String ref, String pathKey, String verKey) throws Exception {
        Db.Row a = account(ref);
        if (a == null) return obj("reponse", "Compte introuvable.");
        deleteImage(a.s(pathKey));
        a.put(pathKey, "");
        a.put(verKey, n(Util.toInt(a.s(verKey), 0) + 1));
        db.put("account", a);
        return obj("reponse", "Image supprimée.");
    }

    /** Kinds of rows that belong to an account (owner column) and go away with it. */
    static final String[] OWNED = {"caisse", "storeqr", "pcat", "storeart", "brand", "manufart", "site", "batch", "campaign", "media",
            "game", "player", "winner", "voucher", "vbatch", "vcode", "issuer", "pub"};

    private Object deleteAccount(String ref, String category) throws Exception {
        Db.Row a = account(ref);
        if (a == null || !a.s("category").equals(category)) return obj("reponse", "Compte introuvable.");
        deleteImage(a.s("str_logo"));
        deleteImage(a.s("str_cover"));
        for (String k : OWNED) {
            for (Db.Row o : db.find(k, "owner", ref)) {
                deleteImage(o.s("str_photo"));
                deleteImage(o.s("str_image1"));
                deleteImage(o.s("str_image2"));
                deleteImage(o.s("str_logo"));
            }
            db.deleteWhere(k, "owner", ref);
        }
        for (String k : new String[]{"publike", "vote", "commentlike", "sublike", "player"}) db.deleteWhere(k, "usr", ref);
        db.delete("account", ref);
        return obj("reponse", "Votre compte a été supprimé.");
    }

    private Object changePassword(Req r, String category) throws Exception {
        Db.Row a = account(r.arg("uref"));
        if (a == null || !a.s("category").equals(category) || !a.s("mail").equalsIgnoreCase(r.arg("umail"))) {
            return obj("process", "failed", "reponse", "Compte introuvable.");
        }
        if (!Util.hash(a.s("_salt"), r.arg("upwd")).equals(a.s("_pwd"))) return obj("process", "failed", "reponse", "Le mot de passe actuel est incorrect.");
        String np = r.args.getOrDefault("npwd", "");
        if (np.isEmpty()) return obj("process", "failed", "reponse", "Veuillez saisir un nouveau mot de passe.");
        if (!np.equals(r.args.getOrDefault("cpwd", ""))) return obj("process", "failed", "reponse", "Les deux mots de passe ne correspondent pas.");
        String salt = Util.salt();
        a.put("_salt", salt);
        a.put("_pwd", Util.hash(salt, np));
        db.put("account", a);
        return obj("process", "done", "reponse", "Votre mot de passe a été modifié. Veuillez vous reconnecter.");
    }

    // ---------------------------------------------------------------- lookup lists

    List<Object> names(String kind, String key) throws SQLException {
        List<Object> l = new ArrayList<>();
        for (Db.Row r : db.all(kind)) l.add(r.s(key));
        return l;
    }

    private void registerLookups() {
        on("get_countries", r -> obj("reponse", names("country", "name"), "rep_sector", names("sector", "name"), "rep_devise", names("currency", "label")));
        on("fetch_countries", r -> obj("reponse", names("country", "name")));
        on("get_pub_categories", r -> obj("rep_cat", names("pubcat", "name")));
        on("get_products_attr", r -> obj("rep_cat", names("prodcat", "name"), "rep_unit", names("unit", "name")));
        on("get_issuers", r -> {
            List<Object> l = new ArrayList<>();
            for (Db.Row i : db.find("issuer", "owner", r.arg("ref_manuf"))) l.add(Shop.nameOf(i));
            return obj("reponse", l, "rep_devise", names("currency", "label"));
        });
        on("get_sites", r -> {
            List<Object> l = new ArrayList<>();
            for (Db.Row s : db.find("site", "owner", r.arg("ref_manuf"))) l.add(Shop.nameOf(s));
            return obj("reponse", l);
        });
    }

    /** First start: the lookup lists and the text pages, stored like any other rows. */
    void seed() throws Exception {
        db.begin();
        try {
            if (db.count("country") == 0) {
                for (String c : Seed.COUNTRIES) {
                    String[] p = c.split(";");
                    db.put("country", new Db.Row().with("reference", p[1]).with("name", p[0]).with("iso2", p[1]).with("prefix", p[2]).with("currency", p[3]));
                }
            }
            if (db.count("sector") == 0) {
                for (String c : Seed.SECTORS) {
                    String[] p = c.split(";");
                    db.put("sector", new Db.Row().with("reference", p[0]).with("code", p[0]).with("name", p[1]));
                }
            }
            if (db.count("currency") == 0) {
                for (String c : Seed.CURRENCIES) {
                    String[] p = c.split(";");
                    db.put("currency", new Db.Row().with("reference", p[0]).with("code", p[0]).with("label", p[1] + " (" + p[0] + ")").with("symbol", p[2]));
                }
            }
            String[][] simple = {{"pubcat", null}, {"prodcat", null}, {"unit", null}};
            String[][] values = {Seed.PUB_CATEGORIES, Seed.PRODUCT_CATEGORIES, Seed.UNITS};
            for (int k = 0; k < simple.length; k++) {
                if (db.count(simple[k][0]) == 0) {
                    int i = 1;
                    for (String v : values[k]) db.put(simple[k][0], new Db.Row().with("reference", simple[k][0].toUpperCase(Locale.ROOT) + (i++)).with("name", v));
                }
            }
            if (db.count("page") == 0) {
                db.put("page", new Db.Row().with("reference", "legalnotice").with("title", "Mentions légales").with("text", Seed.LEGAL));
                db.put("page", new Db.Row().with("reference", "privacy").with("title", "Politique de confidentialité").with("text", Seed.PRIVACY));
            }
            db.commit();
        } catch (Exception e) {
            db.rollback();
            throw e;
        }
        Seed.writeAssets(data);
    }
}
