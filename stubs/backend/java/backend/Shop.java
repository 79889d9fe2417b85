/*
 * Maps each store and manufacturer script name to a handler through register, which must run
 * before any of these scripts can be answered. Most object kinds share one create/update path
 * driven by an Ent descriptor. That path stores rows linked by _owner, _parent and _usr, and the
 * list replies add counts by querying those links. A scan turns the QR text into media, client
 * profile or cash register rows, saves a scan row and enrols the consumer in the lots running on
 * it. draw later picks a random enrolled player who has not yet won. Voucher batches create
 * numbered codes, and a voucher scan marks a code as used by the scanning store.
 */
package backend;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.Api.n;
import static backend.Api.obj;
import static backend.Api.out;

/**
 * Scripts of the backend stand-in for stores and manufacturers: cash registers, client profiles
 * (store QR codes), store categories and articles, brands, manufacturer products, production sites
 * and batches, QR campaigns and their supports, scans, ratings, games (lots) with players and
 * winners, vouchers, issuers, and the statistics lists some screens read.
 */
final class Shop {
    private Shop() { }

    /** A kind of row that the app creates with a JSON body and edits with the same body. */
    static final class Ent {
        final String kind, prefix, noun;
        final boolean unique;
        final String[] parentKeys, parentKinds, pictures;

        Ent(String kind, String prefix, String noun, boolean unique, String[] parentKeys, String[] parentKinds, String... pictures) {
            this.kind = kind;
            this.prefix = prefix;
            this.noun = noun;
            this.unique = unique;
            this.parentKeys = parentKeys;
            this.parentKinds = parentKinds;
            this.pictures = pictures;
        }
    }

    static final String[] NONE = {};
    static final String[] PHOTO = {"str_photo", "vphoto"};
    static final String[] ART_KINDS = {"manufart", "storeart"};

    static final Ent CAISSE = new Ent("caisse", "CA", "La caisse", true, NONE, NONE);
    static final Ent STOREQR = new Ent("storeqr", "PQ", "Le profil client", true, NONE, NONE);
    static final Ent PCAT = new Ent("pcat", "PC", "La catégorie", true, NONE, NONE, PHOTO);
    static final Ent STOREART = new Ent("storeart", "AR", "L'article", false,
            new String[]{"pcat", "owner", "ref_cat", "category_ref", "refcat", "cat"}, new String[]{"pcat"}, PHOTO);
    static final Ent BRAND = new Ent("brand", "BR", "La marque", true, NONE, NONE, PHOTO);
    static final Ent MANUFART = new Ent("manufart", "PR", "Le produit", false,
            new String[]{"pcat", "owner", "brand", "mark", "ref_brand", "ref_mark", "typeart", "marque"}, new String[]{"brand"}, PHOTO);
    static final Ent SITE = new Ent("site", "SI", "Le site de production", false, NONE, NONE);
    static final Ent CAMPAIGN = new Ent("campaign", "CP", "La campagne QR Pub", false,
            new String[]{"owner", "art", "article", "ref_art", "artRef", "product"}, ART_KINDS, PHOTO);
    static final Ent GAME = new Ent("game", "LO", "Le lot", false,
            new String[]{"owner", "store", "qr", "ref_qr", "profil", "article", "art", "ref_art", "mark", "brand"},
            new String[]{"storeqr", "manufart", "storeart", "brand", "account"}, PHOTO);
    static final Ent VOUCHER = new Ent("voucher", "VC", "Le bon d'achat", false, NONE, NONE, PHOTO);
    static final Ent ISSUER = new Ent("issuer", "EM", "L'entité émettrice", false, NONE, NONE, "str_logo", "vlogo");

    /** The name a row is known by (design, name, title ...). */
    static String nameOf(Db.Row r) {
        if (r == null) return "";
        for (String k : new String[]{"design", "designation", "name", "title", "siteName", "site_name", "nom", "issuer", "libelle"}) {
            if (!r.s(k).isEmpty()) return r.s(k);
        }
        return "";
    }

    // ---------------------------------------------------------------- generic create / update / list

    static Object create(Api a, Req r, Ent e, Object... extra) throws Exception {
        Db.Row b = r.body();
        String seller = a.link(b, Api.SELLER_KEYS, false, "account");
        if (seller.isEmpty()) seller = a.link(b, Api.SELLER_KEYS, true, "account");
        if (seller.isEmpty()) return obj("reference", "", "reponse", "Utilisateur inconnu : veuillez vous reconnecter.");
        String parent = e.parentKinds.length == 0 ? "" : a.link(b, e.parentKeys, true, e.parentKinds);
        if (e.unique && duplicate(a, e, seller, b.s("design"), "")) {
            return obj("reference", "", "reponse", e.noun + " « " + b.s("design") + " » existe déjà.");
        }
        Db.Row row = new Db.Row();
        for (Map.Entry<String, String> en : b.entrySet()) row.put(en.getKey(), en.getValue());
        for (int k = 0; k + 1 < e.pictures.length; k += 2) {
            row.put(e.pictures[k], "");
            row.put(e.pictures[k + 1], "0");
        }
        String ref = a.db.nextRef(e.prefix);
        row.put("reference", ref);
        row.put("seller", seller);
        row.put("_owner", seller);
        row.put("_parent", parent);
        a.db.put(e.kind, row);
        Map<String, Object> m = obj("reference", ref, "reponse", e.noun + " a été enregistré" + (e.noun.startsWith("La") || e.noun.startsWith("L'entité") ? "e" : "") + " avec succès.");
        for (int k = 0; k + 1 < extra.length; k += 2) m.put((String) extra[k], extra[k + 1]);
        return m;
    }

    static boolean duplicate(Api a, Ent e, String seller, String design, String self) throws SQLException {
        if (design.trim().isEmpty()) return false;
        for (Db.Row o : a.db.find(e.kind, "owner", seller)) {
            if (!o.ref().equals(self) && o.s("design").trim().equalsIgnoreCase(design.trim())) return true;
        }
        return false;
    }

    static Object update(Api a, Req r, Ent e) throws Exception {
        Db.Row b = r.body();
        Db.Row old = a.db.get(e.kind, b.s("reference"));
        if (old == null) return obj("reponse", e.noun + " est introuvable.");
        String seller = a.link(b, Api.SELLER_KEYS, false, "account");
        if (!seller.isEmpty() && !seller.equals(old.owner())) return obj("reponse", e.noun + " appartient à un autre compte.");
        if (e.unique && duplicate(a, e, old.owner(), b.s("design"), old.ref())) {
            return obj("reponse", e.noun + " « " + b.s("design") + " » existe déjà.");
        }
        Set<String> keep = new LinkedHashSet<>(List.of("reference", "seller"));
        keep.addAll(List.of(e.pictures));
        for (Map.Entry<String, String> en : b.entrySet()) if (!keep.contains(en.getKey())) old.put(en.getKey(), en.getValue());
        if (e.parentKinds.length > 0) {
            String parent = a.link(b, e.parentKeys, true, e.parentKinds);
            if (!parent.isEmpty()) old.put("_parent", parent);
        }
        a.db.put(e.kind, old);
        return obj("reponse", "Les modifications ont été enregistrées.");
    }

    interface Decorator {
        Map<String, Object> apply(Db.Row r) throws SQLException;
    }

    static List<Object> list(List<Db.Row> rows, Decorator d) throws SQLException {
        List<Object> l = new ArrayList<>();
        for (Db.Row r : rows) l.add(d.apply(r));
        return l;
    }

    // ---------------------------------------------------------------- row decorations (computed keys)

    static List<Db.Row> scansWhere(Api a, String link, String value, String key, String equals) throws SQLException {
        List<Db.Row> l = new ArrayList<>();
        for (Db.Row s : a.db.find("scan", link, value)) if (key == null || s.s(key).equals(equals)) l.add(s);
        return l;
    }

    static Map<String, Object> caisseOut(Api a, Db.Row c) throws SQLException {
        Map<String, Object> m = out(c);
        int nb = 0;
        for (Db.Row s : a.db.find("scan", "owner", c.owner())) if (s.s("caisse").equals(c.ref())) nb++;
        m.put("nbscan", n(nb));
        return m;
    }

    static Map<String, Object> storeQrOut(Api a, Db.Row q) throws SQLException {
        Map<String, Object> m = out(q);
        m.put("nbscan", n(a.db.find("scan", "parent", q.ref()).size()));
        m.put("nbgift", n(a.db.find("game", "parent", q.ref()).size()));
        return m;
    }

    static Map<String, Object> pcatOut(Api a, Db.Row c) throws SQLException {
        Map<String, Object> m = out(c);
        m.put("nbart", n(a.db.find("storeart", "parent", c.ref()).size()));
        return m;
    }

    /** Games of a brand: those attached to the brand itself or to one of its products. */
    static List<Db.Row> brandGames(Api a, String brand) throws SQLException {
        List<Db.Row> l = new ArrayList<>(a.db.find("game", "parent", brand));
        for (Db.Row art : a.db.find("manufart", "parent", brand)) l.addAll(a.db.find("game", "parent", art.ref()));
        return l;
    }

    static Map<String, Object> brandOut(Api a, Db.Row b) throws SQLException {
        Map<String, Object> m = out(b);
        m.put("nbart", n(a.db.find("manufart", "parent", b.ref()).size()));
        m.put("nbgame", n(brandGames(a, b.ref()).size()));
        return m;
    }

    static Map<String, Object> gameOut(Api a, Db.Row g) throws SQLException {
        Map<String, Object> m = out(g);
        m.put("nbplayers", n(a.db.find("player", "parent", g.ref()).size()));
        int winners = a.db.find("winner", "parent", g.ref()).size();
        m.put("nbwinners", n(winners));
        // What the app reads as the lot's "quantity": the winners still to draw.
        m.put("quantity", n(Math.max(0, prizes(g) - winners)));
        return m;
    }

    /**
     * How many winners a lot gives: the number its row names, else one. ("quantity" is not read
     * back: it is the reply's count of winners still to draw, which the app sends back on edits.)
     */
    static int prizes(Db.Row g) {
        for (String k : new String[]{"qte", "nblot", "nombre"}) if (Util.toInt(g.s(k), 0) > 0) return Util.toInt(g.s(k), 0);
        return 1;
    }

    static Map<String, Object> artOut(Api a, Db.Row art) throws SQLException {
        Map<String, Object> m = out(art);
        m.put("nbgame", n(a.db.find("game", "parent", art.ref()).size()));
        return m;
    }

    static List<Db.Row> campaignMedia(Api a, String campaign) throws SQLException {
        return a.db.find("media", "parent", campaign);
    }

    /** Ratings given on a campaign: on the campaign itself or on one of its supports. */
    static List<Db.Row> campaignRatings(Api a, String campaign) throws SQLException {
        List<Db.Row> l = new ArrayList<>(a.db.find("rating", "parent", campaign));
        for (Db.Row m : campaignMedia(a, campaign)) {
            for (Db.Row r : a.db.find("rating", "parent", m.ref())) if (!l.contains(r)) l.add(r);
        }
        return l;
    }

    static Map<String, Object> campaignOut(Api a, Db.Row c) throws SQLException {
        Map<String, Object> m = out(c);
        int scans = 0;
        for (Db.Row md : campaignMedia(a, c.ref())) scans += a.db.find("scan", "parent", md.ref()).size();
        List<Db.Row> ratings = campaignRatings(a, c.ref());
        int comments = 0;
        for (Db.Row r : ratings) if (!r.s("comment").trim().isEmpty()) comments++;
        m.put("nbscan", n(scans));
        m.put("nbreview", n(ratings.size()));
        m.put("nbcomments", n(comments));
        m.put("moyenne", Api.mean(ratings));
        return m;
    }

    static List<Db.Row> mediaRatings(Api a, String media) throws SQLException {
        List<Db.Row> l = new ArrayList<>();
        for (Db.Row r : a.db.find("rating", "parent", media)) l.add(r);
        Db.Row md = a.db.get("media", media);
        if (md != null) for (Db.Row r : a.db.find("rating", "parent", md.parent())) if (r.s("media").equals(media)) l.add(r);
        return l;
    }

    static Map<String, Object> mediaOut(Api a, Db.Row md) throws SQLException {
        Map<String, Object> m = out(md);
        List<Db.Row> ratings = mediaRatings(a, md.ref());
        m.put("nbrescan", n(a.db.find("scan", "parent", md.ref()).size()));
        m.put("nbrereview", n(ratings.size()));
        m.put("score", Api.mean(ratings));
        return m;
    }

    static Map<String, Object> scanOut(Api a, Db.Row s) throws SQLException {
        Db.Row c = a.account(s.usr());
        return obj("reference", s.ref(), "first_name", c == null ? "" : c.s("first_name"), "last_name", c == null ? "" : c.s("last_name"),
                "pseudo", c == null ? "" : c.s("pseudo"), "str_logo", c == null ? "" : c.s("str_logo"),
                "vlogo", c == null || c.s("vlogo").isEmpty() ? "0" : c.s("vlogo"), "date_scan", s.s("date_scan"),
                "heure_scan", s.s("heure_scan"), "profil", storeNames(a, "storeqr", s.s("profil")), "caisse", storeNames(a, "caisse", s.s("caisse")));
    }

    /** The lists of scans and reviews show a client profile or cash register by its name. */
    static String storeNames(Api a, String kind, String ref) throws SQLException {
        Db.Row r = a.db.get(kind, ref);
        return r == null ? ref : nameOf(r);
    }

    static Map<String, Object> ratingOut(Api a, Db.Row r) throws SQLException {
        Map<String, Object> m = out(r);
        Db.Row u = a.account(r.usr());
        m.put("pseudo", Api.displayName(u));
        m.put("str_logo", u == null ? "" : u.s("str_logo"));
        m.put("vlogo", u == null || u.s("vlogo").isEmpty() ? "0" : u.s("vlogo"));
        m.put("profil", storeNames(a, "storeqr", r.s("profil")));
        m.put("caisse", storeNames(a, "caisse", r.s("caisse")));
        return m;
    }

    static Object ratingsReply(Api a, List<Db.Row> ratings) throws SQLException {
        List<Object> l = new ArrayList<>();
        for (Db.Row r : ratings) l.add(ratingOut(a, r));
        return obj("ratings", l, "moyenne", Api.mean(ratings));
    }

    /** Distinct consumers of scan rows, with their number of scans there. */
    static List<Object> consumersOfScans(Api a, List<Db.Row> scans) throws SQLException {
        Map<String, Integer> count = new LinkedHashMap<>();
        Map<String, String> last = new LinkedHashMap<>();
        for (Db.Row s : scans) {
            count.merge(s.usr(), 1, Integer::sum);
            last.put(s.usr(), s.s("date_scan"));
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            Map<String, Object> c = a.consumerOut(e.getKey());
            c.put("nbscan", n(e.getValue()));
            c.put("date_scan", last.get(e.getKey()));
            l.add(c);
        }
        return l;
    }

    /** A store seen by others, with the distance to a point and the last visit of a consumer. */
    static Map<String, Object> storeView(Api a, Db.Row store, Double lon, Double lat, String visitor) throws SQLException {
        Map<String, Object> m = a.storeOut(store);
        if (lon != null && lat != null) {
            double km = Util.km(lon, lat, Util.toDouble(store.s("pos_x"), 0), Util.toDouble(store.s("pos_y"), 0));
            m.put("distance", String.format(Locale.ROOT, "%.1f", km));
        }
        List<Db.Row> scans = a.db.find("scan", "owner", store.ref());
        m.put("nbscan", n(scans.size()));
        if (visitor != null) {
            for (Db.Row s : scans) {
                if (s.usr().equals(visitor)) {
                    m.put("date_scan", s.s("date_scan"));
                    m.put("heure_scan", s.s("heure_scan"));
                }
            }
        }
        return m;
    }

    static Object supportsReply(Api a, List<Db.Row> campaigns, String onlyDesign) throws SQLException {
        List<Object> cs = new ArrayList<>(), ms = new ArrayList<>();
        for (Db.Row c : campaigns) {
            List<Db.Row> media = new ArrayList<>();
            for (Db.Row m : campaignMedia(a, c.ref())) if (onlyDesign == null || m.s("design").equalsIgnoreCase(onlyDesign)) media.add(m);
            if (onlyDesign != null && media.isEmpty()) continue;
            cs.add(campaignOut(a, c));
            for (Db.Row m : media) ms.add(mediaOut(a, m));
        }
        return obj("reponse", cs, "supports", ms);
    }

    static List<Db.Row> filter(List<Db.Row> rows, boolean current) {
        List<Db.Row> l = new ArrayList<>();
        for (Db.Row r : rows) if (Api.current(r) == current) l.add(r);
        return l;
    }

    /** Winner rows of games, as consumers carrying the lot they won under "lot". */
    static List<Object> winnersOf(Api a, List<Db.Row> games) throws SQLException {
        List<Object> l = new ArrayList<>();
        for (Db.Row g : games) {
            for (Db.Row w : a.db.find("winner", "parent", g.ref())) {
                Map<String, Object> c = a.consumerOut(w.usr());
                c.put("lot", g.ref());
                c.put("date_win", w.s("date_win"));
                l.add(c);
            }
        }
        return l;
    }

    static List<Object> games(Api a, List<Db.Row> rows) throws SQLException {
        return list(rows, g -> gameOut(a, g));
    }

    // ---------------------------------------------------------------- scans

    /** The rows a scanned text names: the whole text, or its parts split on | ; , / space ? & =. */
    static Map<String, Db.Row> resolve(Api a, String text, String... kinds) throws SQLException {
        Map<String, Db.Row> found = new LinkedHashMap<>();
        List<String> tokens = new ArrayList<>();
        tokens.add(text.trim());
        for (String t : text.trim().split("[|;,/\\s?&=]+")) if (!t.isEmpty()) tokens.add(t);
        for (String t : tokens) {
            for (String k : kinds) {
                if (found.containsKey(k)) continue;
                Db.Row r = a.db.get(k, t);
                if (r != null) found.put(k, r);
            }
        }
        return found;
    }

    static Db.Row newScan(Api a, Req r, String type, String owner, String parent, String consumer) throws SQLException {
        return new Db.Row().with("reference", a.db.nextRef("SC")).with("type", type).with("date_scan", Util.today())
                .with("heure_scan", Util.now()).with("pos_x", r.arg("usr_long")).with("pos_y", r.arg("usr_lat"))
                .with("localite", r.arg("usr_town")).with("country", r.arg("usr_city")).with("adr", r.arg("usr_adr"))
                .with("qr", r.arg("ref_qr")).with("_owner", owner).with("_parent", parent).with("_usr", consumer);
    }

    /** Puts the consumer among the players of the games that are open now. */
    static List<Object> enrol(Api a, List<Db.Row> games, String consumer) throws SQLException {
        List<Object> lots = new ArrayList<>();
        for (Db.Row g : games) {
            if (!Api.running(g)) continue;
            String ref = g.ref() + "_" + consumer;
            if (a.db.get("player", ref) == null) {
                a.db.put("player", new Db.Row().with("reference", ref).with("date_play", Util.today())
                        .with("_owner", g.owner()).with("_parent", g.ref()).with("_usr", consumer));
            }
            Map<String, Object> m = gameOut(a, g);
            m.putIfAbsent("number", n(lots.size() + 1));
            lots.add(m);
        }
        return lots;
    }

    static Object scan(Api a, Req r) throws Exception {
        String consumer = r.arg("ref_usr");
        if (a.account(consumer) == null) return obj("reponse", "invalid", "profil", "");
        Map<String, Db.Row> f = resolve(a, r.arg("ref_qr"), "media", "storeqr", "caisse");
        Db.Row media = f.get("media");
        if (media != null) {
            Db.Row campaign = a.db.get("campaign", media.parent());
            if (campaign == null || !Api.running(campaign)) return obj("reponse", "invalid", "profil", "");
            String artKind = a.kindOf(campaign.parent(), ART_KINDS);
            Db.Row art = artKind.isEmpty() ? null : a.db.get(artKind, campaign.parent());
            Db.Row brand = art == null ? null : a.db.get("brand", art.parent());
            Db.Row manuf = a.account(campaign.owner());
            Db.Row scan = newScan(a, r, "manufpub", campaign.owner(), media.ref(), consumer)
                    .with("media", media.ref()).with("campaign", campaign.ref()).with("article", art == null ? "" : art.ref())
                    .with("brand", brand == null ? "" : brand.ref());
            a.db.put("scan", scan);
            List<Object> lots = enrol(a, art == null ? List.of() : a.db.find("game", "parent", art.ref()), consumer);
            return obj("reponse", "valid", "profil", "manufpub", "reference", scan.ref(),
                    "manuf_infos", manuf == null ? obj() : Api.accountPublic(manuf),
                    "brand_infos", brand == null ? obj() : brandOut(a, brand),
                    "art_infos", art == null ? obj() : artOut(a, art),
                    "infos_pub", campaignOut(a, campaign),
                    "infos_lots", lots);
        }
        Db.Row profil = f.get("storeqr");
        Db.Row caisse = f.get("caisse");
        if (profil == null && caisse == null) return obj("reponse", "invalid", "profil", "");
        String storeRef = profil != null ? profil.owner() : caisse.owner();
        if (profil != null && caisse != null && !caisse.owner().equals(storeRef)) return obj("reponse", "invalid", "profil", "");
        Db.Row store = a.account(storeRef);
        if (store == null) return obj("reponse", "invalid", "profil", "");
        Db.Row scan = newScan(a, r, "store", storeRef, profil == null ? "" : profil.ref(), consumer)
                .with("profil", profil == null ? "" : profil.ref()).with("caisse", caisse == null ? "" : caisse.ref());
        a.db.put("scan", scan);
        List<Object> lots = enrol(a, profil == null ? List.of() : a.db.find("game", "parent", profil.ref()), consumer);
        return obj("reponse", "valid", "profil", "store", "reference", scan.ref(),
                "infos_store", storeView(a, store, null, null, consumer),
                "infos_caisse", caisse == null ? obj("reference", "", "design", "", "comment", "", "nbscan", "0") : caisseOut(a, caisse),
                "infos_profil", profil == null ? obj("reference", "", "design", "", "comment", "", "nbscan", "0", "nbgift", "0") : storeQrOut(a, profil),
                "infos_lots", lots);
    }

    static Object voucherScan(Api a, Req r) throws Exception {
        Db.Row store = a.account(r.arg("ref_usr"));
        Map<String, Db.Row> f = resolve(a, r.arg("ref_qr"), "vcode");
        Db.Row code = f.get("vcode");
        if (store == null || code == null) return obj("reponse", "invalid", "profil", "");
        Db.Row batch = a.db.get("vbatch", code.parent());
        Db.Row voucher = batch == null ? null : a.db.get("voucher", batch.parent());
        Db.Row issuer = batch == null ? null : a.db.get("issuer", batch.s("issuer"));
        String status;
        if (!code.usr().isEmpty()) status = "DEJA UTILISE";
        else if (batch != null && !Api.current(batch)) status = "EXPIRE";
        else if (batch != null && !Api.running(batch)) status = "PAS ENCORE VALIDE";
        else status = "VALIDE";
        if (status.equals("VALIDE")) {
            code.put("date_use", Util.today());
            code.put("heure_use", Util.now());
            code.put("_usr", store.ref());
            a.db.put("vcode", code);
        }
        Map<String, Object> v = batch == null ? out(code) : issuedOut(a, batch);
        v.put("reference", code.ref());
        v.put("number", code.s("number"));
        v.put("status", status);
        return obj("reponse", "valid", "profil", "voucher",
                "issuer_infos", issuer == null ? obj("reference", "", "design", batch == null ? "" : batch.s("bentite")) : out(issuer),
                "voucher_infos", v);
    }

    // ---------------------------------------------------------------- registration of the scripts

    static void register(Api a) {
        // Cash registers, client profiles, store categories and articles.
        a.on("add_store_caisse", r -> create(a, r, CAISSE));
        a.on("update_store_caisse", r -> update(a, r, CAISSE));
        a.on("delete_caisse", r -> obj("reponse", a.db.delete("caisse", r.arg("ref_caisse")) ? "La caisse a été supprimée." : "Caisse introuvable."));
        a.on("get_store_caisse", r -> list(a.db.find("caisse", "owner", r.arg("ref_store")), c -> caisseOut(a, c)));
        a.on("get_store_caisse_scans", r -> {
            Db.Row c = a.db.get("caisse", r.arg("ref_caisse"));
            return list(c == null ? List.of() : scansWhere(a, "owner", c.owner(), "caisse", c.ref()), s -> scanOut(a, s));
        });
        a.on("get_store_scans", r -> list(a.db.find("scan", "owner", r.arg("ref_store")), s -> scanOut(a, s)));
        a.on("add_store_qr", r -> create(a, r, STOREQR));
        a.on("update_store_qr", r -> update(a, r, STOREQR));
        a.on("get_store_qr", r -> list(a.db.find("storeqr", "owner", r.arg("ref_store")), q -> storeQrOut(a, q)));
        a.on("get_store_profil_consumers", r -> consumersOfScans(a, a.db.find("scan", "parent", r.arg("ref_qr"))));
        a.on("add_p_cat", r -> create(a, r, PCAT));
        a.on("update_p_cat", r -> update(a, r, PCAT));
        a.on("get_store_cats", r -> list(a.db.find("pcat", "owner", r.arg("ref_store")), c -> pcatOut(a, c)));
        a.on("get_store_products", r -> list(a.db.find("storeart", "parent", r.arg("ref_cat")), x -> artOut(a, x)));
        a.on("get_selected_store_products", r -> {
            String store = r.arg("ref_store");
            return obj("reponse", list(a.db.find("pcat", "owner", store), c -> pcatOut(a, c)),
                    "resultat", list(a.db.find("storeart", "owner", store), x -> {
                        // The store page files each article under its category's name ("category").
                        Map<String, Object> m = artOut(a, x);
                        Db.Row cat = a.db.get("pcat", x.parent());
                        if (cat != null && x.s("category").isEmpty()) m.put("category", cat.s("design"));
                        return m;
                    }));
        });
        a.on("add_store_art", r -> create(a, r, STOREART));
        a.on("update_store_art", r -> update(a, r, STOREART));

        // Brands, manufacturer products, sites, production batches.
        a.on("add_brand", r -> create(a, r, BRAND));
        a.on("update_brand", r -> update(a, r, BRAND));
        a.on("get_manuf_brands", r -> list(a.db.find("brand", "owner", r.arg("ref_manuf")), b -> brandOut(a, b)));
        a.on("get_all_marks", r -> list(a.db.all("brand"), b -> obj("reference", b.ref(), "design", b.s("design"), "pic", b.s("str_photo"),
                // The app only shows this one: the manufacturer's name, on the product details.
                "manuf", Api.displayName(a.account(b.owner())))));
        a.on("add_manuf_art", r -> create(a, r, MANUFART));
        a.on("update_manuf_art", r -> update(a, r, MANUFART));
        a.on("get_manuf_products", r -> list(a.db.find("manufart", "parent", r.arg("ref_brand")), x -> artOut(a, x)));
        // "cat" (the sector code of the site) is what the app then keeps as the site's category.
        a.on("add_manuf_site", r -> {
            String cat = sectorCode(a, r.body());
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) create(a, r, SITE, "cat", cat);
            Db.Row site = a.db.get("site", (String) m.get("reference"));
            if (site != null) a.db.put("site", site.with("category", cat));
            return m;
        });
        a.on("update_manuf_site", r -> {
            String cat = sectorCode(a, r.body());
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) update(a, r, SITE);
            Db.Row site = a.db.get("site", r.body().s("reference"));
            if (site != null) a.db.put("site", site.with("category", cat));
            m.put("cat", cat);
            return m;
        });
        a.on("get_manufacturer_sites", r -> list(a.db.find("site", "owner", r.arg("ref_manuf")), Api::out));
        a.on("add_batch", r -> {
            Db.Row art = a.db.get("manufart", r.arg("bart"));
            if (art == null) return obj("reponse", "Produit introuvable.");
            int qte = Util.toInt(r.arg("bqte"), -1);
            if (qte <= 0) return obj("reponse", "La quantité produite doit être un nombre positif.");
            Db.Row site = null;
            for (Db.Row s : a.db.find("site", "owner", art.owner())) if (s.ref().equals(r.arg("bsite")) || nameOf(s).equals(r.arg("bsite_name"))) site = s;
            Db.Row b = new Db.Row().with("reference", a.db.nextRef("LP"));
            for (String k : new String[]{"bart", "bart_design", "bsite_name", "dprod", "tprod", "dexp", "texp", "bqte", "ppr", "ppv"}) b.put(k, r.arg(k));
            b.put("bsite", site == null ? r.arg("bsite") : site.ref());
            b.put("_owner", art.owner());
            b.put("_parent", art.ref());
            a.db.put("batch", b);
            return obj("reponse", "Le lot de production de " + qte + " « " + r.arg("bart_design") + " » a été enregistré.", "reference", b.ref());
        });

        // QR campaigns and their supports.
        a.on("add_pub", r -> create(a, r, CAMPAIGN));
        a.on("update_media_pub", r -> update(a, r, CAMPAIGN));
        a.on("add_pub_qr", r -> {
            Db.Row b = r.body();
            Db.Row c = a.db.get("campaign", b.s("pub"));
            if (c == null) return obj("reponse", "Campagne introuvable.", "reference", "");
            String ref = b.s("reference");
            if (ref.isEmpty()) ref = b.s("design").toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "") + "_" + c.ref();
            Db.Row m = a.db.get("media", ref);
            if (m == null) m = new Db.Row();
            m.putAll(b);
            m.put("reference", ref);
            m.put("_owner", c.owner());
            m.put("_parent", c.ref());
            a.db.put("media", m);
            return obj("reponse", "Support enregistré.", "reference", ref);
        });
        a.on("delete_qr_pub", r -> obj("reponse", a.db.delete("media", r.arg("ref_qr")) ? "Le support a été supprimé." : "Support introuvable."));
        a.on("delete_pub_qr", r -> {
            Db.Row c = a.db.get("campaign", r.arg("ref_pub"));
            if (c == null) return obj("reponse", "Campagne introuvable.");
            a.db.deleteWhere("media", "parent", c.ref());
            a.db.delete("campaign", c.ref());
            a.deleteImage(c.s("str_photo"));
            return obj("reponse", "La campagne a été supprimée.");
        });
        a.on("get_manuf_current_supports", r -> supportsReply(a, filter(a.db.find("campaign", "parent", r.arg("ref_art")), true), null));
        a.on("get_manuf_expired_supports", r -> supportsReply(a, filter(a.db.find("campaign", "parent", r.arg("ref_art")), false), null));
        a.on("get_manuf_all_current_supports", r -> supportsReply(a, filter(a.db.find("campaign", "owner", r.arg("ref_usr")), true), null));
        a.on("get_manuf_all_expired_supports", r -> supportsReply(a, filter(a.db.find("campaign", "owner", r.arg("ref_usr")), false), null));
        a.on("get_wewe_current_supports", r -> {
            List<Db.Row> running = new ArrayList<>();
            for (Db.Row c : a.db.find("campaign", "owner", r.arg("ref_usr"))) if (Api.running(c)) running.add(c);
            return supportsReply(a, running, r.arg("support"));
        });
        a.on("get_manuf_media_consumers", r -> consumersOfScans(a, a.db.find("scan", "parent", r.arg("ref_qr"))));

        // Ratings.
        a.on("get_store_ratings", r -> ratingsReply(a, a.db.find("rating", "owner", r.arg("ref_store"))));
        a.on("get_pub_media_ratings", r -> ratingsReply(a, mediaRatings(a, r.arg("ref_media"))));
        a.on("get_pub_ratings", r -> ratingsReply(a, campaignRatings(a, r.arg("ref_pub"))));
        a.on("register_store_rating", r -> {
            Db.Row b = r.body();
            Db.Row u = a.account(b.s("user"));
            Db.Row store = a.account(b.s("store"));
            if (store == null) {
                Db.Row q = a.db.get("storeqr", b.s("profil"));
                Db.Row c = a.db.get("caisse", b.s("caisse"));
                store = a.account(q != null ? q.owner() : c != null ? c.owner() : "");
            }
            if (u == null || store == null) return obj("reponse", "Impossible d'enregistrer votre avis : compte ou magasin introuvable.");
            int note = Math.max(0, Math.min(5, Util.toInt(b.s("note"), 0)));
            Db.Row rt = rating(a, b, u, note).with("store", store.ref()).with("_owner", store.ref()).with("_parent", b.s("profil"));
            a.db.put("rating", rt);
            return obj("reponse", "Merci pour votre avis !", "reference", rt.ref());
        });
        a.on("register_manuf_pub_rating", r -> {
            Db.Row b = r.body();
            Db.Row u = a.account(b.s("user"));
            String target = b.s("profil");
            Db.Row campaign = a.db.get("campaign", target);
            Db.Row media = a.db.get("media", target);
            if (campaign == null && media != null) campaign = a.db.get("campaign", media.parent());
            if (u == null || campaign == null) return obj("reponse", "Impossible d'enregistrer votre avis : compte ou campagne introuvable.");
            if (media == null) {
                // The support the consumer reached the campaign through: their latest scan of it.
                for (Db.Row s : a.db.find("scan", "usr", u.ref())) if (s.s("campaign").equals(campaign.ref())) media = a.db.get("media", s.parent());
            }
            int note = Math.max(0, Math.min(5, Util.toInt(b.s("note"), 0)));
            Db.Row rt = rating(a, b, u, note).with("media", media == null ? "" : media.ref()).with("campaign", campaign.ref())
                    .with("article", campaign.parent()).with("_owner", campaign.owner()).with("_parent", target);
            a.db.put("rating", rt);
            return obj("reponse", "Merci pour votre avis !", "reference", rt.ref());
        });

        // Scans, visits, statistics.
        a.on("scan_process", r -> scan(a, r));
        a.on("voucher_scan_process", r -> voucherScan(a, r));
        a.on("get_scaned_stores", r -> {
            String c = r.arg("ref_usr");
            Set<String> stores = new LinkedHashSet<>();
            for (Db.Row s : a.db.find("scan", "usr", c)) if (s.s("type").equals("store")) stores.add(s.owner());
            List<Object> l = new ArrayList<>();
            for (String st : stores) {
                Db.Row acc = a.account(st);
                if (acc != null) l.add(storeView(a, acc, null, null, c));
            }
            return obj("reponse", l);
        });
        a.on("check_visited_store", r -> {
            Set<String> stores = new LinkedHashSet<>(), media = new LinkedHashSet<>();
            for (Db.Row s : a.db.find("scan", "usr", r.arg("refusr"))) {
                if (s.s("type").equals("store")) stores.add(s.owner());
                else media.add(s.parent());
            }
            return obj("visited", n(stores.size()), "qrpub", n(media.size()));
        });
        for (String s : new String[]{"get_store_home_stat", "get_manuf_home_stat"}) {
            a.on(s, r -> {
                String ref = r.arg(s.startsWith("get_store") ? "ref_store" : "ref_manuf");
                List<Db.Row> scans = a.db.find("scan", "owner", ref);
                Set<String> clients = new LinkedHashSet<>();
                for (Db.Row sc : scans) clients.add(sc.usr());
                return obj("nbscan", n(scans.size()), "nbcli", n(clients.size()), "nbavis", n(a.db.find("rating", "owner", ref).size()));
            });
        }
        a.on("get_store_sectors", r -> {
            String px = r.arg("posx_usr"), py = r.arg("posy_usr");
            Double lon = px.isEmpty() || px.equals("null") ? null : Util.toDouble(px, 0);
            Double lat = py.isEmpty() || py.equals("null") ? null : Util.toDouble(py, 0);
            List<Map<String, Object>> stores = new ArrayList<>();
            for (Db.Row acc : a.db.find("account", "owner", "store")) stores.add(storeView(a, acc, lon, lat, null));
            if (lon != null) stores.sort(Comparator.comparingDouble(m -> Util.toDouble((String) m.get("distance"), 0)));
            Map<String, Map<String, Object>> sectors = new LinkedHashMap<>();
            for (Map<String, Object> st : stores) {
                String code = (String) st.getOrDefault("codesector", "");
                String name = (String) st.getOrDefault("sector", "");
                if (code.isEmpty() && name.isEmpty()) continue;
                Map<String, Object> sec = sectors.computeIfAbsent(code + "|" + name, k -> obj("codesector", code, "sector", name, "nbstore", "0"));
                sec.put("nbstore", n(Util.toInt((String) sec.get("nbstore"), 0) + 1));
            }
            return obj("reponse", new ArrayList<Object>(sectors.values()), "resultat", new ArrayList<Object>(stores));
        });

        // Games (lots), players, winners.
        a.on("add_store_game", r -> create(a, r, GAME));
        a.on("update_store_game", r -> update(a, r, GAME));
        a.on("get_store_current_games", r -> games(a, filter(a.db.find("game", "parent", r.arg("ref_qr")), true)));
        a.on("get_store_old_games", r -> {
            List<Db.Row> old = filter(a.db.find("game", "parent", r.arg("ref_qr")), false);
            return obj("reponse", games(a, old), "wowinner", winnersOf(a, old));
        });
        a.on("get_store_current_players", r -> {
            List<Object> l = new ArrayList<>();
            for (Db.Row p : a.db.find("player", "parent", r.arg("ref_game"))) {
                Map<String, Object> c = a.consumerOut(p.usr());
                c.put("lot", p.parent());
                // The player's badge: how often they scanned the client profile the lot is played on.
                Db.Row g = a.db.get("game", p.parent());
                int scans = 0;
                for (Db.Row s : a.db.find("scan", "usr", p.usr())) if (g != null && s.parent().equals(g.parent())) scans++;
                c.put("nbscan", n(scans));
                l.add(c);
            }
            return l;
        });
        a.on("sort_game_winner", r -> draw(a, r.arg("ref_game")));
        a.on("get_wewe_store_curr_games", r -> obj("stores_lots", games(a, filter(a.db.find("game", "owner", r.arg("ref_store")), true))));
        a.on("get_wewe_store_old_games", r -> {
            List<Db.Row> old = filter(a.db.find("game", "owner", r.arg("ref_store")), false);
            return obj("stores_lots", games(a, old), "store_win", winnersOf(a, old));
        });
        a.on("get_wewe_manuf_curr_games", r -> obj("marks_lots", games(a, filter(brandGames(a, r.arg("ref_mark")), true))));
        a.on("get_wewe_manuf_old_games", r -> {
            List<Db.Row> old = filter(brandGames(a, r.arg("ref_mark")), false);
            return obj("marks_lots", games(a, old), "manuf_win", winnersOf(a, old));
        });
        a.on("get_nb_auth_curr_games", r -> playedBy(a, r.arg("ref_usr"), true));
        a.on("get_nb_auth_old_games", r -> playedBy(a, r.arg("ref_usr"), false));

        // Vouchers and issuers.
        a.on("add_voucher", r -> create(a, r, VOUCHER));
        a.on("get_cat_vouchers", r -> list(a.db.find("voucher", "owner", r.arg("ref_manuf")), v -> voucherOut(a, v)));
        a.on("get_current_issued_vouchers", r -> list(filter(a.db.find("vbatch", "parent", r.arg("ref_vcat")), true), b -> batchOut(a, b)));
        a.on("get_expired_issued_vouchers", r -> list(filter(a.db.find("vbatch", "parent", r.arg("ref_vcat")), false), b -> batchOut(a, b)));
        a.on("add_voucher_qr_production", r -> {
            Db.Row v = a.db.get("voucher", r.arg("bart"));
            if (v == null) return obj("reponse", "Bon d'achat introuvable.");
            int qte = Util.toInt(r.arg("bqte"), -1);
            if (qte <= 0 || qte > 100000) return obj("reponse", "La quantité doit être un nombre entre 1 et 100000.");
            if (Util.date(r.arg("dprod")) == null || Util.date(r.arg("dexp")) == null) return obj("reponse", "Veuillez indiquer les dates de validité.");
            Db.Row issuer = null;
            for (Db.Row i : a.db.find("issuer", "owner", v.owner())) if (nameOf(i).equals(r.arg("bentite")) || i.ref().equals(r.arg("bentite"))) issuer = i;
            Db.Row b = new Db.Row().with("reference", a.db.nextRef("VE"));
            for (String k : new String[]{"bart", "bart_design", "bentite", "dprod", "dexp", "bqte", "ppr", "crcy"}) b.put(k, r.arg(k));
            b.put("issuer", issuer == null ? "" : issuer.ref());
            b.put("_owner", v.owner());
            b.put("_parent", v.ref());
            a.db.put("vbatch", b);
            for (int k = 0; k < qte; k++) {
                a.db.put("vcode", new Db.Row().with("reference", a.db.nextRef("VQ")).with("number", n(k + 1)).with("_owner", v.owner()).with("_parent", b.ref()));
            }
            return obj("reponse", qte + " codes QR de bons d'achat « " + r.arg("bart_design") + " » ont été produits.", "reference", b.ref());
        });
        // The codes of a produced batch (ref_v = the batch, or a voucher for all its batches): what
        // the platform prints as QR codes for the issuer; the app itself never lists them.
        a.on("get_voucher_codes", r -> {
            String ref = r.arg("ref_v");
            List<Db.Row> batches = new ArrayList<>(a.db.find("vbatch", "parent", ref));
            Db.Row self = a.db.get("vbatch", ref);
            if (self != null) batches.add(self);
            List<Object> l = new ArrayList<>();
            for (Db.Row b : batches) {
                for (Db.Row c : a.db.find("vcode", "parent", b.ref())) {
                    l.add(obj("reference", c.ref(), "number", c.s("number"), "batch", b.ref(), "used", c.usr().isEmpty() ? "0" : "1"));
                }
            }
            return l;
        });
        a.on("get_providers", r -> {
            String ref = r.arg("ref_v");
            List<Db.Row> batches = new ArrayList<>(a.db.find("vbatch", "parent", ref));
            Db.Row self = a.db.get("vbatch", ref);
            if (self != null) batches.add(self);
            Set<String> stores = new LinkedHashSet<>();
            for (Db.Row b : batches) for (Db.Row c : a.db.find("vcode", "parent", b.ref())) if (!c.usr().isEmpty()) stores.add(c.usr());
            List<Object> l = new ArrayList<>();
            for (String s : stores) {
                Db.Row acc = a.account(s);
                if (acc != null) l.add(storeView(a, acc, null, null, null));
            }
            return l;
        });
        a.on("add_issuer", r -> create(a, r, ISSUER));
        a.on("get_voucher_issuers", r -> list(a.db.find("issuer", "owner", r.arg("ref_manuf")), Api::out));

        // Pictures of objects (multipart: newfoto + the row's reference + its current version).
        String[][] pics = {{"update_p_cat_img", "pcat", "refcat"}, {"update_brand_img", "brand", "refcat"},
                {"update_store_art_img", "storeart", "refart"}, {"update_manuf_art_img", "manufart", "refart"},
                {"update_store_game_img", "game", "reflot"}, {"update_voucher_img", "voucher", "refcat"}};
        for (String[] p : pics) {
            a.on(p[0], r -> {
                Db.Row row = a.storePicture(r, p[1], p[2], "vphoto", "str_photo", "vphoto", "photo");
                if (row == null) return obj("reference", "", "reponse", "Élément ou image introuvable.");
                return obj("reference", row.ref(), "reponse", "Image enregistrée.", "str_photo", row.s("str_photo"), "vphoto", row.s("vphoto"));
            });
        }
        a.on("update_issuer_img", r -> {
            Db.Row row = a.storePicture(r, "issuer", "refcat", "vphoto", "str_logo", "vlogo", "logo");
            if (row == null) return obj("reference", "", "reponse", "Entité ou image introuvable.");
            return obj("reference", row.ref(), "reponse", "Image enregistrée.", "str_logo", row.s("str_logo"), "vlogo", row.s("vlogo"));
        });

        // Lists some screens build themselves.
        a.on("get_mark_articles", r -> {
            Db.Row brand = a.db.get("brand", r.arg("ref_mark"));
            return list(a.db.find("manufart", "parent", r.arg("ref_mark")), art -> articleStats(a, art, brand));
        });
        a.on("get_manuf_articles", r -> {
            List<Object> l = new ArrayList<>();
            for (Db.Row art : a.db.find("manufart", "owner", r.arg("ref_manuf"))) l.add(articleStats(a, art, a.db.get("brand", art.parent())));
            return l;
        });
        a.on("get_consumptions", r -> consumptions(a, r.arg("ref_art")));
        a.on("get_reviews", r -> {
            Db.Row art = a.db.get("manufart", r.arg("ref_art"));
            List<Object> l = new ArrayList<>();
            for (Db.Row rt : articleRatings(a, r.arg("ref_art"))) {
                Db.Row u = a.account(rt.usr());
                l.add(obj("reference", rt.ref(), "refusr", rt.usr(), "first_name", u == null ? "" : u.s("first_name"),
                        "last_name", u == null ? "" : u.s("last_name"), "pseudo", u == null ? "" : u.s("pseudo"),
                        "phone", u == null ? "" : u.s("phone"), "mail", u == null ? "" : u.s("mail"), "sexe", u == null ? "" : u.s("gender"),
                        "art", art == null ? "" : nameOf(art), "dte", rt.s("date_rating"), "hour", rt.s("heure_rating"),
                        "localite", u == null ? "" : u.s("ville"), "residence", u == null ? "" : u.s("residence"),
                        // Notes go 0..5; this list shows them on a 0..10 scale (two steps per star).
                        "note", n(2L * Util.toInt(rt.s("note"), 0)), "avis", rt.s("comment")));
            }
            return l;
        });
    }

    static Db.Row rating(Api a, Db.Row body, Db.Row user, int note) throws SQLException {
        Db.Row rt = new Db.Row();
        rt.putAll(body);
        rt.put("reference", a.db.nextRef("RT"));
        rt.put("user", user.ref());
        rt.put("pseudo", Api.displayName(user));
        rt.put("note", n(note));
        rt.put("date_rating", Util.today());
        rt.put("heure_rating", Util.now());
        rt.put("_usr", user.ref());
        return rt;
    }

    static String sectorCode(Api a, Db.Row b) throws SQLException {
        for (String k : new String[]{"sector", "secteur"}) {
            String v = b.s(k);
            if (v.isEmpty()) continue;
            for (Db.Row s : a.db.all("sector")) if (s.s("name").equalsIgnoreCase(v) || s.s("code").equalsIgnoreCase(v)) return s.s("code");
        }
        return "autre";
    }

    static Object draw(Api a, String gameRef) throws SQLException {
        Db.Row g = a.db.get("game", gameRef);
        if (g == null) return obj("reponse", "Lot introuvable.");
        List<Db.Row> winners = a.db.find("winner", "parent", g.ref());
        if (winners.size() >= prizes(g)) return obj("reponse", "Tous les gagnants de ce lot ont déjà été tirés au sort.");
        Set<String> won = new LinkedHashSet<>();
        for (Db.Row w : winners) won.add(w.usr());
        List<Db.Row> candidates = new ArrayList<>();
        for (Db.Row p : a.db.find("player", "parent", g.ref())) if (!won.contains(p.usr()) && a.account(p.usr()) != null) candidates.add(p);
        if (candidates.isEmpty()) return obj("reponse", "Aucun joueur à tirer au sort pour ce lot.");
        Db.Row p = candidates.get(Util.randomIndex(candidates.size()));
        a.db.put("winner", new Db.Row().with("reference", g.ref() + "_" + p.usr()).with("date_win", Util.today())
                .with("heure_win", Util.now()).with("_owner", g.owner()).with("_parent", g.ref()).with("_usr", p.usr()));
        Map<String, Object> c = a.consumerOut(p.usr());
        c.put("lot", g.ref());
        c.put("date_win", Util.today());
        return obj("reponse", "done", "winner_infos", c);
    }

    /** Brands and stores whose games a consumer plays (current or ended). */
    static Object playedBy(Api a, String consumer, boolean current) throws SQLException {
        Map<String, Object> marks = new LinkedHashMap<>(), stores = new LinkedHashMap<>();
        for (Db.Row p : a.db.find("player", "usr", consumer)) {
            Db.Row g = a.db.get("game", p.parent());
            if (g == null || Api.current(g) != current) continue;
            Db.Row seller = a.account(g.owner());
            if (seller != null && seller.s("category").equals("store")) {
                stores.putIfAbsent(seller.ref(), storeView(a, seller, null, null, consumer));
            } else {
                Db.Row brand = a.db.get("brand", g.parent());
                if (brand == null) {
                    Db.Row art = a.db.get("manufart", g.parent());
                    if (art != null) brand = a.db.get("brand", art.parent());
                }
                if (brand != null) marks.putIfAbsent(brand.ref(), brandOut(a, brand));
            }
        }
        return obj("marks", new ArrayList<>(marks.values()), "stores", new ArrayList<>(stores.values()));
    }

    static Map<String, Object> voucherOut(Api a, Db.Row v) throws SQLException {
        Map<String, Object> m = out(v);
        int issued = 0, used = 0;
        for (Db.Row b : a.db.find("vbatch", "parent", v.ref())) {
            for (Db.Row c : a.db.find("vcode", "parent", b.ref())) {
                issued++;
                if (!c.usr().isEmpty()) used++;
            }
        }
        m.put("nbissued", n(issued));
        m.put("nbused", n(used));
        return m;
    }

    /**
     * An issued batch of voucher codes as the voucher model (Manufacturer) reads it: the voucher's
     * own keys, then design, value, unit, price, issuer and text from the batch.
     */
    static Map<String, Object> issuedOut(Api a, Db.Row b) throws SQLException {
        Db.Row v = a.db.get("voucher", b.parent());
        Map<String, Object> m = v == null ? obj() : out(v);
        m.putAll(out(b));
        if (!b.s("bart_design").isEmpty()) m.put("design", b.s("bart_design"));
        m.put("value", b.s("ppr"));
        m.put("unit", b.s("crcy"));
        m.put("price", (b.s("ppr") + " " + b.s("crcy")).trim());
        m.put("issuer", b.s("bentite"));
        m.put("text", "Valable du " + b.s("dprod") + " au " + b.s("dexp"));
        m.put("start_date", b.s("dprod"));
        m.put("end_date", b.s("dexp"));
        return m;
    }

    static Map<String, Object> batchOut(Api a, Db.Row b) throws SQLException {
        Map<String, Object> m = issuedOut(a, b);
        int used = 0;
        for (Db.Row c : a.db.find("vcode", "parent", b.ref())) if (!c.usr().isEmpty()) used++;
        m.put("nbused", n(used));
        m.put("status", Api.running(b) ? "VALIDE" : Api.current(b) ? "PAS ENCORE VALIDE" : "EXPIRE");
        return m;
    }

    static List<Db.Row> articleScans(Api a, String art) throws SQLException {
        List<Db.Row> l = new ArrayList<>();
        for (Db.Row c : a.db.find("campaign", "parent", art)) {
            for (Db.Row m : campaignMedia(a, c.ref())) l.addAll(a.db.find("scan", "parent", m.ref()));
        }
        return l;
    }

    static List<Db.Row> articleRatings(Api a, String art) throws SQLException {
        List<Db.Row> l = new ArrayList<>();
        for (Db.Row c : a.db.find("campaign", "parent", art)) l.addAll(campaignRatings(a, c.ref()));
        return l;
    }

    static Map<String, Object> articleStats(Api a, Db.Row art, Db.Row brand) throws SQLException {
        Set<String> consumers = new LinkedHashSet<>();
        for (Db.Row s : articleScans(a, art.ref())) consumers.add(s.usr());
        List<Db.Row> ratings = articleRatings(a, art.ref());
        double avg = 0;
        for (Db.Row r : ratings) avg += Util.toInt(r.s("note"), 0);
        if (!ratings.isEmpty()) avg /= ratings.size();
        String category = "";
        for (String k : new String[]{"category", "categorie", "cat"}) if (!art.s(k).isEmpty()) { category = art.s(k); break; }
        String catRef = "";
        for (Db.Row c : a.db.all("prodcat")) if (c.s("name").equalsIgnoreCase(category)) catRef = c.ref();
        String qte = "";
        for (String k : new String[]{"quantity", "qte", "contenu"}) if (!art.s(k).isEmpty()) { qte = art.s(k); break; }
        return obj("reference", art.ref(), "design", nameOf(art), "nbconsum", n(consumers.size()), "nbreview", n(ratings.size()),
                // The average note (0..5) on a 0..10 scale: the screens draw n/2 stars.
                "note_moyen", n(Math.round(avg * 2)), "qte", qte, "unit", art.s("unit"),
                "mark", brand == null ? "" : brand.ref(), "markdesign", brand == null ? "" : brand.s("design"),
                "markpic", brand == null ? "" : brand.s("str_photo"), "cat", catRef, "catdesign", category,
                "dte", Util.dayOf(art.s("_created")), "artpic", art.s("str_photo"));
    }

    static List<Object> consumptions(Api a, String art) throws SQLException {
        Map<String, List<Db.Row>> byConsumer = new LinkedHashMap<>();
        for (Db.Row s : articleScans(a, art)) byConsumer.computeIfAbsent(s.usr(), k -> new ArrayList<>()).add(s);
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, List<Db.Row>> e : byConsumer.entrySet()) {
            Db.Row u = a.account(e.getKey());
            Db.Row last = e.getValue().get(e.getValue().size() - 1);
            int age = u == null ? -1 : Util.age(u.s("date_naissance"));
            l.add(obj("refusr", e.getKey(), "country", u == null ? last.s("country") : u.s("country"),
                    "first_name", u == null ? "" : u.s("first_name"), "last_name", u == null ? "" : u.s("last_name"),
                    "mail", u == null ? "" : u.s("mail"), "phone", u == null ? "" : u.s("phone"), "sexe", u == null ? "" : u.s("gender"),
                    "pos_x", last.s("pos_x"), "pos_y", last.s("pos_y"), "localite", last.s("localite"),
                    "residence", u == null ? "" : u.s("ville"), "age", n(Math.max(age, 0)), "nbscan", n(e.getValue().size()),
                    "pseudo", u == null ? "" : u.s("pseudo")));
        }
        return l;
    }
}
