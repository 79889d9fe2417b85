/*
 * Describes one reply as named fields registered in a model, with a logo picture kept outside it.
 * loadAvatar fetches the author's picture into logo and derives the round avatar from it.
 * access$2300, reached through the TagPainter attached in the constructor, keeps badgeImage in
 * step with the logo. Both toJson forms serialise the model without "logo", and equality and
 * hashing use reference only.
 */
package app.profile;

import com.lanteno.wewe.guis.MainScreen;

import d.b.t.c_2;
import d.b.t.d_2;
import d.b.t.h;
import d.b.t.i;
import d.b.t.j;
import d.b.t.l;
import d.b.x.b0;
import d.b.x.h1;
import d.b.x.t;
import d.b.x.v;

import java.util.Map;

/**
 * A reply to a Comment, with its likes (PubLike).
 */
public class Subcomment implements j {
    /**
     * The first argument is the model key; date and time travel as "date_subcomment" and
     * "heure_subcomment".
     */
    public final h<String, Subcomment> reference = new h<>("reference", ""),
            user = new h<>("user", ""),
            comment = new h<>("comment", ""),
            content = new h<>("content", ""),
            pseudo = new h<>("pseudo", ""),
            date = new h<>("date_subcomment", ""),
            time = new h<>("heure_subcomment", ""),
            strLogo = new h<>("str_logo", "");

    /**
     * liked is 1 when the current user likes the reply, 0 otherwise.
     */
    public final c_2<Subcomment> vlogo = new c_2<>("vlogo", 0),
            liked = new c_2<>("liked", 0),
            likeCount = new c_2<>("nblikes", 0);

    public final d_2<PubLike, Subcomment> likes = new d_2<>("likes");

    public final h<v, Subcomment> logo = new h<>("logo", v.class);

    private final l model;
    /**
     * Written only by access$2300, and null until a non-null logo has been seen.
     */
    b0 badgeImage;
    private b0 avatar;

    public Subcomment() {
        // logo is not registered in the model.
        model = new l(this, "Subcomment", reference, user, comment, content, pseudo, date, time,
                strLogo, vlogo, liked, likeCount, likes);
        // Attached after model is built; TagPainter forwards a(i) to access$2300.
        logo.a(TagPainter.create(this));
    }

    // Rebuilds the rounded-corner badge from the current logo
    static void access$2300(Subcomment reply, i property) {
        // With no logo value, badgeImage is left as it was.
        if (reply.logo.c() != null) {
            reply.badgeImage = User.badgeOf(reply.logo.c());
        }
    }

    @Override
    public l a() {
        return model;
    }

    /**
     * The author's picture cut to a circle; null until loadAvatar has run.
     */
    public b0 getAvatar() {
        return avatar;
    }

    /**
     * url must not be null. An empty url uses user_pp.png. The cache name uses user, "_av" and
     * vlogo, so replies of one user share it.
     */
    public void loadAvatar(String url) {
        // d sets the placeholder's sides, the fallback's size and the circle size passed to
        // circleOf.
        int d = t.e0().s(6);
        v placeholder = v.s0(b0.h(d, d, 0xffffff), false);
        // For example, user "u9" with vlogo 0 gives the cache name "u9_av0", shared by every reply
        // of that user.
        if (!url.isEmpty()) logo.k(v.s0(h1.N0(placeholder, user.c() + "_av" + vlogo.l(), MainScreen.adminBaseUrl + url, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(d), false));

        // Must come after logo.k above, so avatar is derived from the logo just set.
        avatar = User.circleOf(logo.c(), d);
    }

    public String toJson() {
        Map<String, Object> map = model.o();
        map.remove("logo");
        return d.b.s.j.h(map).toString();
    }

    /**
     * The reply with "seller" set to the user who likes or unlikes it.
     */
    public String toJson(String seller) {
        // Same map as the one-argument toJson; "seller" is put after the removal and replaces any
        // model value under that key.
        Map<String, Object> map = model.o();
        map.remove("logo");
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two replies are equal when their reference values are equal; obj must be a Subcomment.
     */
    @Override
    public boolean equals(Object obj) {
        // Replies whose references are both empty compare equal, and hashCode agrees since it uses
        // the same value.
        return this.reference.c().equals(((Subcomment) obj).reference.c());
    }

    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
