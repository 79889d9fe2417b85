package backend;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Api.n;
import static backend.Api.obj;
import static backend.Api.out;

/**
 * Scripts of the backend stand-in for the WePub feed: news posts and polls ("dilemmes") by stores
 * and manufacturers, votes, likes, comments, replies to comments and their likes.
 *
 * Keys the server sets on publications (Publication model): type ("news" or "dilemme"), seller and
 * author (author reference), date_pub, heure_pub, str_photo + vphoto (news picture), str_image1 +
 * vphoto1 and str_image2 + vphoto2 (poll choices); computed on each reply: author_name, location,
 * str_logo, vlogo (author), nblikes, nbcomments, nbvotes1, nbvotes2, liked ("1"/"0" for the asking
 * user), choice ("0", "1" or "2": the asking user's vote); question (= title) on polls sent without one.
 * On comments (Comment) and replies (Subcomment): user, pub / comment (what they answer),
 * date_comment + heure_comment / date_subcomment + heure_subcomment (add_pub_comment and
 * add_pub_subcomment answer them as dte and tme), pseudo, str_logo, vlogo, nblikes, liked, and
 * nbsubcomments on comments. Likers and voters come back as PubLike rows.
 */
final class Social {
    private Social() { }

    static final String[] PUB_MANAGED = {"reference", "seller", "author", "type", "date_pub", "heure_pub", "str_photo", "vphoto",
            "str_image1", "vphoto1", "str_image2", "vphoto2"};
    /** Keys computed on each reply; never stored from a body. */
    static final String[] PUB_COMPUTED = {"author_name", "location", "str_logo", "vlogo", "nblikes", "nbcomments", "nbvotes1", "nbvotes2",
            "liked", "choice"};
    static final String[] LIKER_KEYS = {"seller", "liker", "ref_usr", "usr", "userRef", "user_ref", "ref_user"};
    static final String[] AUTHOR_KEYS = {"user", "userId", "user_id", "usr", "ref_usr", "seller", "author", "auteur"};

    static Object addPub(Api a, Req r, String type) throws SQLException {
        Db.Row b = r.body();
        String author = a.link(b, Api.SELLER_KEYS, false, "account");
        if (author.isEmpty()) author = a.link(b, Api.SELLER_KEYS, true, "account");
        if (author.isEmpty()) return obj("reference", "", "reponse", "Utilisateur inconnu : veuillez vous reconnecter.");
        Db.Row p = new Db.Row();
        p.putAll(b);
        for (String k : PUB_COMPUTED) p.remove(k);
        String ref = a.db.nextRef("PB");
        p.put("reference", ref);
        p.put("seller", author);
        p.put("author", author);
        p.put("type", type);
        p.put("date_pub", Util.today());
        p.put("heure_pub", Util.now());
        for (String k : new String[]{"str_photo", "str_image1", "str_image2"}) p.put(k, "");
        for (String k : new String[]{"vphoto", "vphoto1", "vphoto2"}) p.put(k, "0");
        p.put("_owner", author);
        a.db.put("pub", p);
        return obj("reference", ref, "reponse", type.equals("news") ? "Votre publication a été enregistrée." : "Votre sondage a été enregistré.");
    }

    static Object updatePub(Api a, Req r) throws SQLException {
        Db.Row b = r.body();
        Db.Row p = a.db.get("pub", b.s("reference"));
        if (p == null) return obj("reponse", "Publication introuvable.");
        Set<String> keep = new java.util.HashSet<>(List.of(PUB_MANAGED));
        keep.addAll(List.of(PUB_COMPUTED));
        for (Map.Entry<String, String> e : b.entrySet()) if (!keep.contains(e.getKey())) p.put(e.getKey(), e.getValue());
        a.db.put("pub", p);
        return obj("reponse", "Votre publication a été mise à jour.");
    }

    static Map<String, Object> avatar(Map<String, Object> m, Db.Row u) {
        m.put("str_logo", u == null ? "" : u.s("str_logo"));
        m.put("vlogo", u == null || u.s("vlogo").isEmpty() ? "0" : u.s("vlogo"));
        return m;
    }

    static Map<String, Object> pubOut(Api a, Db.Row p, String viewer) throws SQLException {
        Db.Row u = a.account(p.owner());
        Map<String, Object> m = avatar(out(p), u);
        m.put("author", p.owner());
        m.put("author_name", Api.displayName(u));
        String place = u == null ? "" : u.s("ville");
        if (u != null && !u.s("country").isEmpty()) place = place.isEmpty() ? u.s("country") : place + ", " + u.s("country");
        m.put("location", place);
        // A poll is shown as a poll when its question is set; the poll form fills only title and
        // content, so a poll without a question asks its title.
        if (p.s("type").equals("dilemme") && p.s("question").trim().isEmpty()) m.put("question", p.s("title"));
        int v1 = 0, v2 = 0;
        String mine = "0";
        for (Db.Row v : a.db.find("vote", "parent", p.ref())) {
            if (v.s("choix").equals("1")) v1++;
            else if (v.s("choix").equals("2")) v2++;
            if (v.usr().equals(viewer)) mine = v.s("choix");
        }
        List<Db.Row> likes = a.db.find("publike", "parent", p.ref());
        boolean liked = false;
        for (Db.Row l : likes) liked |= l.usr().equals(viewer);
        m.put("nblikes", n(likes.size()));
        m.put("nbcomments", n(a.db.find("comment", "parent", p.ref()).size()));
        m.put("nbvotes1", n(v1));
        m.put("nbvotes2", n(v2));
        m.put("liked", liked ? "1" : "0");
        m.put("choice", mine);
        return m;
    }

    static List<Object> page(Api a, List<Db.Row> pubs, String viewer, Req r) throws SQLException {
        Collections.reverse(pubs);
        int idx = Math.max(0, Util.toInt(r.arg("idx"), 0));
        int inc = Util.toInt(r.arg("pinc"), 0);
        List<Object> l = new ArrayList<>();
        for (int k = idx; k < pubs.size() && (inc <= 0 || k < idx + inc); k++) l.add(pubOut(a, pubs.get(k), viewer));
        return l;
    }

    /** A like or vote row as the PubLike model reads it. */
    static Map<String, Object> likeOut(Api a, Db.Row l) throws SQLException {
        Db.Row u = a.account(l.usr());
        return obj("reference", l.ref(), "user", l.usr(), "pseudo", Api.displayName(u), "date_like", l.s("date_like"),
                "heure_like", l.s("heure_like"), "country", u == null ? "" : u.s("country"), "residence", u == null ? "" : u.s("residence"),
                "localite", u == null ? "" : u.s("ville"), "pub", l.parent(), "str_logo", u == null ? "" : u.s("str_logo"),
                "vlogo", u == null || u.s("vlogo").isEmpty() ? "0" : u.s("vlogo"));
    }

    static Db.Row reaction(String target, String user) {
        return new Db.Row().with("reference", target + "_" + user).with("date_like", Util.today()).with("heure_like", Util.now())
                .with("_parent", target).with("_usr", user);
    }

    /** add_*_like / delete_*_like: the body names the liked row (its reference) and the liker. */
    static Object like(Api a, Req r, String targetKind, String likeKind, boolean add) throws SQLException {
        Db.Row b = r.body();
        String target = a.exists(b.s("reference"), targetKind) ? b.s("reference") : a.link(b, new String[0], true, targetKind);
        String user = a.link(b, LIKER_KEYS, false, "account");
        if (user.isEmpty()) user = a.link(b, AUTHOR_KEYS, true, "account");
        if (target.isEmpty() || user.isEmpty()) return obj("reponse", "Élément ou utilisateur introuvable.");
        if (add) {
            if (a.db.get(likeKind, target + "_" + user) == null) a.db.put(likeKind, reaction(target, user));
        } else {
            a.db.delete(likeKind, target + "_" + user);
        }
        return obj("reponse", "ok", "nblike", n(a.db.find(likeKind, "parent", target).size()));
    }

    static Object vote(Api a, Req r) throws SQLException {
        Db.Row p = a.db.get("pub", r.arg("dilemme"));
        Db.Row u = a.account(r.arg("user"));
        String choix = r.arg("choix");
        if (p == null || u == null || !(choix.equals("1") || choix.equals("2"))) return obj("reponse", "Vote impossible.");
        Db.Row v = a.db.get("vote", p.ref() + "_" + u.ref());
        if (v == null) v = reaction(p.ref(), u.ref());
        v.put("choix", choix);
        v.put("date_like", Util.today());
        v.put("heure_like", Util.now());
        a.db.put("vote", v);
        return obj("reponse", "ok", "choix", choix);
    }

    static Map<String, Object> commentOut(Api a, Db.Row c, String likeKind, String viewer) throws SQLException {
        Map<String, Object> m = out(c);
        Db.Row u = a.account(c.usr());
        avatar(m, u);
        m.put("pseudo", Api.displayName(u));
        List<Db.Row> likes = a.db.find(likeKind, "parent", c.ref());
        boolean liked = false;
        for (Db.Row l : likes) liked |= l.usr().equals(viewer);
        m.put("nblikes", n(likes.size()));
        m.put("liked", liked ? "1" : "0");
        if (likeKind.equals("commentlike")) m.put("nbsubcomments", n(a.db.find("subcomment", "parent", c.ref()).size()));
        return m;
    }

    /** add_pub_comment / add_pub_subcomment: answers reference, dte and tme. */
    static Object addComment(Api a, Req r, String kind, String parentKind, String parentKey, String[] parentKeys) throws SQLException {
        Db.Row b = r.body();
        String parent = a.link(b, parentKeys, true, parentKind);
        String user = a.link(b, AUTHOR_KEYS, true, "account");
        if (parent.isEmpty() || user.isEmpty()) return obj("reference", "", "dte", "", "tme", "", "reponse", "Publication ou utilisateur introuvable.");
        Db.Row c = new Db.Row();
        c.putAll(b);
        c.put("reference", a.db.nextRef(kind.equals("comment") ? "CM" : "SB"));
        c.put("user", user);
        c.put(parentKey, parent);
        String day = Util.today(), time = Util.now();
        c.put("date_" + kind, day);
        c.put("heure_" + kind, time);
        for (String k : new String[]{"pseudo", "str_logo", "vlogo", "nblikes", "liked", "nbsubcomments"}) c.remove(k);
        c.put("_parent", parent);
        c.put("_usr", user);
        a.db.put(kind, c);
        return obj("reference", c.ref(), "dte", day, "tme", time, "reponse", "Commentaire enregistré.");
    }

    static void deletePub(Api a, Db.Row p) throws SQLException {
        for (Db.Row c : a.db.find("comment", "parent", p.ref())) {
            for (Db.Row s : a.db.find("subcomment", "parent", c.ref())) a.db.deleteWhere("sublike", "parent", s.ref());
            a.db.deleteWhere("subcomment", "parent", c.ref());
            a.db.deleteWhere("commentlike", "parent", c.ref());
        }
        a.db.deleteWhere("comment", "parent", p.ref());
        a.db.deleteWhere("publike", "parent", p.ref());
        a.db.deleteWhere("vote", "parent", p.ref());
        for (String k : new String[]{"str_photo", "str_image1", "str_image2"}) a.deleteImage(p.s(k));
        a.db.delete("pub", p.ref());
    }

    static void register(Api a) {
        a.on("add_wewe_news", r -> addPub(a, r, "news"));
        a.on("add_dilemme", r -> addPub(a, r, "dilemme"));
        a.on("update_wewe_news", r -> updatePub(a, r));
        a.on("delete_pub", r -> {
            Db.Row p = a.db.get("pub", r.arg("ref_new"));
            if (p == null) return obj("reponse", "Publication introuvable.");
            deletePub(a, p);
            return obj("reponse", "La publication a été supprimée.");
        });
        String[][] pics = {{"update_wepub_img", "str_photo", "vphoto", "photo"}, {"update_dilemme1_img", "str_image1", "vphoto1", "choice1"},
                {"update_dilemme2_img", "str_image2", "vphoto2", "choice2"}};
        for (String[] p : pics) {
            a.on(p[0], r -> {
                Db.Row row = a.storePicture(r, "pub", "refpub", "vphoto", p[1], p[2], p[3]);
                if (row == null) return obj("reference", "", "reponse", "Publication ou image introuvable.");
                return obj("reference", row.ref(), "reponse", "Image enregistrée.", p[1], row.s(p[1]), p[2], row.s(p[2]));
            });
        }
        a.on("get_wewe_news_ic", r -> {
            List<Db.Row> visible = new ArrayList<>();
            for (Db.Row p : a.db.all("pub")) if (Api.running(p)) visible.add(p);
            return page(a, visible, r.arg("ref_usr"), r);
        });
        a.on("get_wewe_auth_pubs_ic", r -> {
            List<Db.Row> mine = new ArrayList<>();
            for (Db.Row p : a.db.find("pub", "owner", r.arg("ref_usr"))) if (p.s("type").equals("news")) mine.add(p);
            return page(a, mine, r.arg("ref_usr"), r);
        });
        a.on("get_auth_dilemmas", r -> {
            List<Db.Row> mine = new ArrayList<>();
            for (Db.Row p : a.db.find("pub", "owner", r.arg("ref_usr"))) if (p.s("type").equals("dilemme")) mine.add(p);
            return page(a, mine, r.arg("ref_usr"), r);
        });
        a.on("add_choix_dilemme", r -> vote(a, r));
        a.on("update_choix_dilemme", r -> vote(a, r));
        a.on("get_dilemma_voters", r -> {
            List<Object> l = new ArrayList<>();
            for (Db.Row v : a.db.find("vote", "parent", r.arg("ref_pub"))) if (v.s("choix").equals(r.arg("choice"))) l.add(likeOut(a, v));
            return l;
        });
        a.on("add_pub_like", r -> like(a, r, "pub", "publike", true));
        a.on("delete_pub_like", r -> like(a, r, "pub", "publike", false));
        a.on("get_wepub_likes", r -> Shop.list(a.db.find("publike", "parent", r.arg("ref_pub")), l -> likeOut(a, l)));
        a.on("add_pub_comment", r -> addComment(a, r, "comment", "pub", "pub",
                new String[]{"pub", "publicationId", "publication", "ref_pub", "idpub", "pubId"}));
        a.on("get_wepub_comments", r -> Shop.list(a.db.find("comment", "parent", r.arg("ref_pub")), c -> commentOut(a, c, "commentlike", r.arg("ref_usr"))));
        a.on("add_pub_subcomment", r -> addComment(a, r, "subcomment", "comment", "comment",
                new String[]{"comment", "commentId", "ref_comment", "idcomment", "parent"}));
        a.on("get_wepub_subcomments", r -> Shop.list(a.db.find("subcomment", "parent", r.arg("ref_comment")), c -> commentOut(a, c, "sublike", r.arg("ref_usr"))));
        a.on("add_comment_like", r -> like(a, r, "comment", "commentlike", true));
        a.on("delete_comment_like", r -> like(a, r, "comment", "commentlike", false));
        a.on("get_comment_likes", r -> Shop.list(a.db.find("commentlike", "parent", r.arg("ref_comment")), l -> likeOut(a, l)));
        a.on("add_subcomment_like", r -> like(a, r, "subcomment", "sublike", true));
        a.on("delete_subcomment_like", r -> like(a, r, "subcomment", "sublike", false));
        a.on("get_subcomment_likes", r -> Shop.list(a.db.find("sublike", "parent", r.arg("ref_comment")), l -> likeOut(a, l)));
    }
}
