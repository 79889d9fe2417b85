/*
 * Describes one post as named fields that the constructor registers in a single model, which a()
 * returns and toJson serialises; the four pictures are kept outside that list. The load methods
 * fetch the logo, the post picture and the two poll pictures from adminBaseUrl. Each uses a
 * screen-sized white placeholder and a cache name that includes a version counter, and falls back
 * to a theme picture when the path is empty. badgeImage follows the logo through access$2300,
 * while avatar changes only in loadLogo. loadDate derives the display day and month, and equality
 * and hashing use reference alone.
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
 * A WePub post: a news item (content, image or video) or, when question is not empty, a poll
 * ("dilemme") with two image choices and their vote counts. Held in User.pubs (news feed),
 * User.publications (the author's own posts) and User.dilemmas (the author's polls).
 */
public class Publication implements j {
    /**
     * The first argument is the field's key in the model map, and so in toJson's output, and some
     * keys differ from the Java names: date is "date_pub", time is "heure_pub" and videoId is
     * "video". image1 and image2 here are "str_image1" and "str_image2", not the "image1" and
     * "image2" keys that toJson removes.
     */
    public final h<String, Publication> reference = new h<>("reference", ""),
            title = new h<>("title", ""),
            content = new h<>("content", ""),
            question = new h<>("question", ""),
            category = new h<>("category", ""),
            author = new h<>("author", ""),
            authorName = new h<>("author_name", ""),
            location = new h<>("location", ""),
            date = new h<>("date_pub", ""),
            time = new h<>("heure_pub", ""),
            startDate = new h<>("start_date", ""),
            endDate = new h<>("end_date", ""),
            videoId = new h<>("video", ""),
            sourceName = new h<>("source", ""),
            sourceUrl = new h<>("source_url", ""),
            strLogo = new h<>("str_logo", ""),
            strPhoto = new h<>("str_photo", ""),
            image1 = new h<>("str_image1", ""),
            image2 = new h<>("str_image2", "");

    /**
     * day and month are filled by loadDate from date; they are not sent to or read from the
     * server.
     */
    public final h<String, Publication> day = new h<>("day", ""),
            month = new h<>("month", "");

    /**
     * vlogo, photoVersion, photo1Version and photo2Version are appended to the cache names built
     * by loadLogo, loadImage, loadImage1 and loadImage2, so a new version value gives a new cache
     * name.
     */
    public final c_2<Publication> vlogo = new c_2<>("vlogo", 0),
            photoVersion = new c_2<>("vphoto", 0),
            photo1Version = new c_2<>("vphoto1", 0),
            photo2Version = new c_2<>("vphoto2", 0),
            nbVotes1 = new c_2<>("nbvotes1", 0),
            nbVotes2 = new c_2<>("nbvotes2", 0),
            userChoice = new c_2<>("choice", 0),
            liked = new c_2<>("liked", 0),
            nbLikes = new c_2<>("nblikes", 0),
            nbComments = new c_2<>("nbcomments", 0);

    public final d_2<Comment, Publication> comments = new d_2<>("comments");
    /**
     * likes and voters have the same element type but are separate lists, under the keys "likes"
     * and "voters".
     */
    public final d_2<PubLike, Publication> likes = new d_2<>("likes");
    public final d_2<PubLike, Publication> voters = new d_2<>("voters");

    /**
     * logo is the author's logo, image the post's picture, choice1Image and choice2Image the two
     * poll pictures. None of them is in the model.
     */
    public final h<v, Publication> logo = new h<>("logo", v.class),
            image = new h<>("image", v.class),
            choice1Image = new h<>("image1", v.class),
            choice2Image = new h<>("image2", v.class);

    private final l model;
    /**
     * Written only by access$2300, and null until a non-null logo has been seen.
     */
    b0 badgeImage;
    private b0 avatar;

    public Publication() {
        // Lists the string fields, then the counters, then the three lists; logo, image,
        // choice1Image and choice2Image are not passed.
        model = new l(this, "Publication",
                reference, title, content, question, category, author, authorName, location,
                date, time, day, month, startDate, endDate, videoId, sourceName, sourceUrl,
                strLogo, strPhoto, image1, image2,
                vlogo, photoVersion, photo1Version, photo2Version,
                nbVotes1, nbVotes2, userChoice, liked, nbLikes, nbComments,
                comments, likes, voters);
        // Attached only after model exists; MediaLogoPainter forwards a(i) to access$2300.
        logo.a(MediaLogoPainter.create(this));
    }

    // Rebuilds the rounded-corner badge from the current logo
    static void access$2300(Publication pub, i property) {
        // With no logo value, badgeImage is left as it was.
        if (pub.logo.c() != null) {
            pub.badgeImage = User.badgeOf(pub.logo.c());
        }
    }

    @Override
    public l a() {
        return model;
    }

    /**
     * The author's logo cut to a circle; null until loadLogo has run.
     */
    public b0 getAvatar() {
        return avatar;
    }

    public b0 getImage() {
        return image.c();
    }

    public void setImage(b0 blob) {
        image.k(v.s0(blob, false));
    }

    public b0 getChoice1Image() {
        return choice1Image.c();
    }

    public void setChoice1Image(b0 blob) {
        choice1Image.k(v.s0(blob, false));
    }

    public b0 getChoice2Image() {
        return choice2Image.c();
    }

    public void setChoice2Image(b0 blob) {
        choice2Image.k(v.s0(blob, false));
    }

    /**
     * Loads the author's logo. path must not be null; an empty path uses user_pp.png. The cache
     * name combines author, "_usr_logo" and vlogo, so posts of one author share it.
     */
    public void loadLogo(String path) {
        // d sets both sides of the placeholder and the size given to the theme fallback and to
        // circleOf, so all three share one square size.
        int d = t.e0().s(6);
        v placeholder = v.s0(b0.h(d, d, 0xffffff), false);
        // path is relative to adminBaseUrl. For example, author "u42" with vlogo 3 gives the cache
        // name "u42_usr_logo3", whatever the post's reference.
        if (!path.isEmpty()) logo.k(v.s0(h1.N0(placeholder, author.c() + "_usr_logo" + vlogo.l(), MainScreen.adminBaseUrl + path, h1.J), false));
        else logo.k(v.s0(MainScreen.theme.o("user_pp.png").b0(d), false));

        // Must come after logo.k above, so avatar is derived from the logo just set.
        avatar = User.circleOf(logo.c(), d);
    }

    /**
     * Loads the post's picture (width of the screen, 555:815). An empty path uses pub.png.
     */
    public void loadImage(String path) {
        // With reference "P7" and photoVersion 2, loadWide builds the cache name "P7_pub_img2".
        image.k(loadWide(path, "_pub_img" + photoVersion.l(), "pub.png"));
    }

    public void loadImage1(String path) {
        // The suffixes "_pub_img1" and "_pub_img2" keep the two choice pictures of one post under
        // different cache names.
        choice1Image.k(loadSquare(path, "_pub_img1" + photo1Version.l(), "d1.png"));
    }

    public void loadImage2(String path) {
        choice2Image.k(loadSquare(path, "_pub_img2" + photo2Version.l(), "d2.png"));
    }

    private v loadWide(String path, String suffix, String fallback) {
        int w = t.e0().X();
        // The height keeps the 555:815 ratio with integer division, multiplying first: w = 1080
        // gives 1080 * 555 / 815 = 735.
        v placeholder = v.s0(b0.h(w, w * 555 / 815, 0xffffff), false);
        if (!path.isEmpty()) return v.s0(h1.N0(placeholder, reference.c() + suffix, MainScreen.adminBaseUrl + path, h1.J), false);
        // Unlike loadLogo's fallback, no size is applied to this theme picture.
        return (v) MainScreen.theme.o(fallback);
    }

    private v loadSquare(String path, String suffix, String fallback) {
        int d = t.e0().s(20);
        v placeholder = v.s0(b0.h(d, d, 0xffffff), false);
        if (!path.isEmpty()) return v.s0(h1.N0(placeholder, reference.c() + suffix, MainScreen.adminBaseUrl + path, h1.J), false);
        return (v) MainScreen.theme.o(fallback);
    }

    /**
     * Fills day and month from a date written "yyyy-mm-dd" or "dd/mm/yyyy". Anything else leaves
     * both unchanged.
     */
    public void loadDate(String value) {
        if (value == null) return;
        // Splits on '-', '/', space or '.', so a value with a trailing time part still works,
        // since only the first three parts are read.
        String[] parts = value.trim().split("[-/ .]");
        if (parts.length < 3) return;
        String d, m;
        // A four-character first part is taken as the year, so the day is the third part;
        // otherwise the day comes first.
        if (parts[0].length() == 4) {
            d = parts[2];
            m = parts[1];
        } else {
            d = parts[0];
            m = parts[1];
        }
        try {
            // parseInt accepts a leading zero, so "03" gives 3 and MONTHS[2], "MARS". A month
            // outside 1..12 or one that is not a number changes nothing, and the day is stored as
            // its text unchecked.
            int monthIndex = Integer.parseInt(m);
            if (monthIndex < 1 || monthIndex > 12) return;
            month.k(MONTHS[monthIndex - 1]);
            day.k(d);
        } catch (NumberFormatException e) {
        }
    }

    private static final String[] MONTHS = {"JANV", "FÉVR", "MARS", "AVR", "MAI", "JUIN",
        "JUIL", "AOÛT", "SEPT", "OCT", "NOV", "DÉC"};

    /**
     * The post as JSON with "seller" set to the current user's reference. The images are left
     * out.
     */
    public String toJson(String seller) {
        Map<String, Object> map = model.o();
        // These keys are the picture fields; "str_image1" and "str_image2" stay in the output.
        // "seller" is put last, so it replaces any model value under that key.
        map.remove("logo");
        map.remove("image");
        map.remove("image1");
        map.remove("image2");
        map.put("seller", seller);
        return d.b.s.j.h(map).toString();
    }

    /**
     * Two posts are equal when their reference values are equal; obj must be a Publication.
     */
    @Override
    public boolean equals(Object obj) {
        // Posts whose references are both empty compare equal; hashCode uses the same value so it
        // agrees with equals.
        return this.reference.c().equals(((Publication) obj).reference.c());
    }

    @Override
    public int hashCode() {
        return reference.c().hashCode();
    }
}
