/*
 * Represents a comment with its author, content, date and counters, plus nested replies and likes,
 * gathered in a model that leaves logo out. loadAvatar fills logo from a remote url or the bundled
 * user picture and cuts avatar from it in the same call. A forwarder set in the constructor lets
 * access$2300 rebuild badgeImage from logo. Both toJson forms serialize the model's map, and the
 * second adds the liking user as "seller". Equality and hashing use reference only.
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
 * A comment on a Publication, with its replies (Subcomment) and likes (PubLike).
 */
public class Comment implements j {
    /**
     * date and time travel as "date_comment" and "heure_comment"; user is the value loadAvatar
     * builds its cache name from.
     */
    public final h<String, Comment> reference = new h<>("reference", ""),
            user = new h<>("user", ""),
            pub = new h<>("pub", ""),
            content = new h<>("content", ""),
            pseudo = new h<>("pseudo", ""),
            date = new h<>("date_comment", ""),
            time = new h<>("heure_comment", ""),
            strLogo = new h<>("str_logo", "");

    /**
     * liked is 1 when the current user likes the comment, 0 otherwise.
     */
    public final c_2<Comment> vlogo = new c_2<>("vlogo", 0),
            liked = new c_2<>("liked", 0),
            likeCount = new c_2<>("nblikes", 0),
            replyCount = new c_2<>("nbsubcomments", 0);

    /**
     * likes and subcomments are passed to the model. likeCount and replyCount are separate fields,
     * and nothing here derives them from these lists.
     */
    public final d_2<PubLike, Comment> likes = new d_2<>("likes");
    public final d_2<Subcomment, Comment> subcomments = new d_2<>("subcomments");

    public final h<v, Comment> logo = new h<>("logo", v.class);

    private final l model;
    /**
     * Package-private so access$2300 can set it. It stays null until that method runs while logo
     * has a value.
     */
    b0 badgeImage;
    private b0 avatar;

    public Comment() {
        // logo is not registered in the model.
        model = new l(this, "Comment", reference, user, pub, content, pseudo, date, time,
                strLogo, vlogo, liked, likeCount, replyCount, likes, subcomments);
        // Attached after model is built; ProductPainter forwards a(i) to access$2300.
        logo.a(ProductPainter.create(this));
    }

    // Rebuilds the rounded-corner badge from the current logo
    static void access$2300(Comment comment, i property) {
        // With no logo value, badgeImage is left as it was.
        if (comment.logo.c() != null) {
            comment.badgeImage = User.badgeOf(comment.logo.c());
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
     * vlogo, so comments of one user share it.
     */
    public void loadAvatar(String url) {
        // d sizes the square placeholder, is passed to b0 on the bundled picture, and is given to
        // circleOf as well.
        int d = t.e0().s(6);
        v placeholder = v.s0(b0.h(d, d, 0xffffff), false);
        // With user U7 and vlogo reading 1 the cache name is U7_av1, identical for every comment
        // by U7.
        if (!url.isEmpty()) logo.k(v.s0(h1.N0(placeholder, user.c() + "_av" + vlogo.l(), MainScreen.adminBaseUrl + url, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(d), false));

        // Must come after logo.k above, so avatar is derived from the logo just set.
        avatar = User.circleOf(logo.c(), d);
    }

    public String toJson() {
        Map<String, Object> map = model.o();
        // Map.remove leaves the map unchanged when no "logo" key is present.
        map.remove("logo");
        return d.b.s.j.h(map).toString();
    }

    /**
     * The comment with "seller" set to the user who likes or unlikes it.
     */
    public String toJson(String seller) {
        Map<String, Object> map = model.o();
        map.remove("logo");
        // Put after the model's entries, so it replaces any "seller" key those entries held.
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two comments are equal when their reference values are equal; obj must be a Comment.
     */
    @Override
    public boolean equals(Object obj) {
        return this.reference.c().equals(((Comment) obj).reference.c());
    }

    /**
     * Hashes the same reference value that equals compares.
     */
    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
