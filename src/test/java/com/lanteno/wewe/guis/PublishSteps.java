package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Publishing steps entered through the app's screens. Each starts on the DashboardForm of a
 * logged-in account of the right role (a store or manufacturer for posts and polls, the
 * voucher-issuer account for vouchers) and ends back on it; each returns the reference the app
 * got for what it made, read back from the backend.
 */
final class PublishSteps {
    private PublishSteps() {
    }

    // ------------------------------------------------------------------ WePub posts and polls

    /** Publishes a plain post (category Actualité, from today for 30 days); returns its reference. */
    static String wePub(String content) throws Exception {
        return wePub(content, "", "", "", null);
    }

    /** A post with a source: "Lire plus sur source" opens the article at url. */
    static String wePubWithArticle(String content, String source, String url) throws Exception {
        return wePub(content, "", source, url, null);
    }

    /** A post with a YouTube video (its id, as typed in "Lien vidéo YouTube"). */
    static String wePubWithVideo(String content, String videoId) throws Exception {
        return wePub(content, videoId, "", "", null);
    }

    /** A post with a plain picture of one colour. */
    static String wePubWithPicture(String content, int rgb) throws Exception {
        return wePub(content, "", "", "", rgb);
    }

    /**
     * Publishes a post through menu WePub, its + button and the post form: text, category
     * Actualité, dates today to today + 30, and the video id, source (name and link) and picture
     * when given (empty / null: left out). Returns the post's reference once its picture is stored (the app
     * uploads the post's picture for every new post, also when none was picked).
     */
    static String wePub(String content, String videoId, String source, String sourceUrl, Integer pictureRgb) throws Exception {
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        ConsumerSteps.settled(); // the + button gets its listener with the first batch of posts
        pressIcon('\ue145');
        waitFor(PublicationForm.class);
        type("Redigez votre publication ...", content);
        pickLoaded("", "Actualité"); // the category picker shows the post's category, empty for a new one
        pick("Date début publication", day(0));
        pick("Date fin publication", day(30));
        if (!videoId.isEmpty()) {
            type("Lien vidéo YouTube", videoId);
        }
        if (!source.isEmpty() || !sourceUrl.isEmpty()) {
            press("Ajouter une source");
            type("Source de la publication", source);
            type("Lien source", sourceUrl);
            press("X");
        }
        if (pictureRgb != null) {
            pickPicture(pictureRgb, () -> pressIcon('\uf196'));
            waitFor(PublicationForm.class);
        }
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("Votre publication a été enregistrée."));
        waitFor(PublicationsForm.class);
        goBack();
        waitFor(DashboardForm.class);
        String me = me();
        String[] row = new String[1];
        waitUntil(() -> !(row[0] = rowOf(ask("get_wewe_auth_pubs_ic.php?ref_usr=" + me), "\"content\":\"" + content + "\"")).isEmpty()
                && !row[0].contains("\"vphoto\":\"0\""), "the post " + content + " stored with its picture");
        return field(row[0], "reference");
    }

    /** Creates a poll with a red and a blue choice picture; returns its reference. */
    static String poll(String title, String description) throws Exception {
        return poll(title, description, 0xff0000, 0x0000ff);
    }

    /**
     * Creates a poll through menu Sondages, its + button and the poll form: both choice pictures
     * (plain, of the colours given), title, description, category Actualité, dates today to today
     * + 30. Returns the poll's reference once both pictures are stored.
     */
    static String poll(String title, String description, int choice1Rgb, int choice2Rgb) throws Exception {
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        pressIcon('\ue145');
        waitFor(PollCreateForm.class);
        pickPicture(choice1Rgb, () -> pressIcon('\uf196', 0));
        waitFor(PollCreateForm.class);
        pickPicture(choice2Rgb, () -> pressIcon('\uf196', 1));
        waitFor(PollCreateForm.class);
        type("Titre du sondage", title);
        type("Description ...", description);
        pickLoaded("", "Actualité");
        pick("Date début sondage", day(0));
        pick("Date fin sondage", day(30));
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("Votre sondage a été enregistré."));
        waitFor(PollListScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        String me = me();
        String[] row = new String[1];
        waitUntil(() -> (row[0] = rowOf(ask("get_auth_dilemmas.php?ref_usr=" + me), "\"title\":\"" + title + "\"")).contains("\"vphoto1\":\"1\"")
                && row[0].contains("\"vphoto2\":\"1\""), "the poll " + title + " stored with both pictures");
        return field(row[0], "reference");
    }

    // ------------------------------------------------------------------ the voucher issuer

    /** The one manufacturer reference for which the dashboard shows the voucher menus. */
    static final String ISSUER_REF = "MN00000000000000000000000026";
    static final String ISSUER_MAIL = "bonsplus@example.org";
    private static boolean issuerRegistered;

    /** Logs in the voucher-issuer account (registered once per backend, under its fixed reference). */
    static void logInVoucherIssuer() throws Exception {
        start();
        synchronized (PublishSteps.class) {
            if (!issuerRegistered) {
                // The platform operator's own account: no app screen can register an account under a chosen reference.
                String reply = post("register_manuf.php", "{\"reference\":\"" + ISSUER_REF + "\",\"mail\":\"" + ISSUER_MAIL + "\","
                        + "\"mdp\":\"secret9\",\"company_name\":\"Bons Plus\",\"first_name\":\"Eva\",\"last_name\":\"Roy\","
                        + "\"category\":\"manufacturer\",\"country\":\"France\",\"sector\":\"Services\",\"currency\":\"Euro (EUR)\"}");
                assertTrue(reply, reply.contains(ISSUER_REF));
                issuerRegistered = true;
            }
        }
        logIn(ISSUER_MAIL, "secret9");
        waitFor(DashboardForm.class);
    }

    /**
     * Creates an issuing entity through menu "Emetteurs de Bons d'Achat", its + button and the
     * issuer form (name, mail, phone); returns its reference.
     */
    static String issuingEntity(String name) throws Exception {
        openMenuEntry("Emetteurs de Bons d'Achat");
        waitFor(EmitterListScreen.class);
        pressIcon('\ue145');
        waitFor(VoucherIssuerForm.class);
        type("Entité émettrice", name);
        type("Email", "contact@example.org");
        type("Téléphone", "0102030405");
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("succès"));
        goBack();
        waitFor(EmitterListScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        return refOf(ask("get_voucher_issuers.php?ref_manuf=" + ISSUER_REF), name);
    }

    /** A voucher type with the form's default picture. */
    static String voucherType(String design, String description) throws Exception {
        return voucherType(design, description, null);
    }

    /**
     * Creates a voucher type through menu "Bons d'Achat", its + button and the voucher form, with a
     * plain picture of one colour picked before the first save when given (null: the default
     * picture); returns its reference.
     */
    static String voucherType(String design, String description, Integer pictureRgb) throws Exception {
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIcon('\ue145');
        waitFor(VoucherFormPanel.class);
        if (pictureRgb != null) {
            pickPicture(pictureRgb, () -> pressIcon('\ue3b6'));
            waitFor(VoucherFormPanel.class);
        }
        type("Désignation", design);
        type("Description", description);
        press("ENREGISTRER");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("succès"));
        goBack();
        waitFor(VoucherListScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        return voucherRef(design);
    }

    /** The reference of the issuer's voucher type of this design. */
    static String voucherRef(String design) throws Exception {
        return refOf(ask("get_cat_vouchers.php?ref_manuf=" + ISSUER_REF), design);
    }

    /**
     * Produces a batch of voucher QR codes of the voucher type through its Production button:
     * valid from today + fromDay to today + toDay, quantity codes worth value euros, from the
     * issuing entity. Returns the batch reference (its codes: voucherCodes).
     */
    static String batch(String voucherDesign, String issuer, int fromDay, int toDay, int quantity, String value) throws Exception {
        String voucher = voucherRef(voucherDesign);
        Set<String> before = batchesOf(voucher);
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn(voucherDesign, "Production");
        waitFor(IssuerFormPanel.class);
        pick("Date de vaidité (début)", day(fromDay));
        pick("Date de validité (fin)", day(toDay));
        type("Quantité", String.valueOf(quantity));
        type("Valeur", value);
        pick("Devise", "Euro (EUR)");
        pick("Entité émettrice", issuer);
        press("ENREGISTRER");
        String reply = answerDialog();
        assertTrue(reply, reply.contains(quantity + " codes QR"));
        goBack();
        waitFor(VoucherListScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        Set<String> after = batchesOf(voucher);
        after.removeAll(before);
        assertEquals("one new batch", 1, after.size());
        return after.iterator().next();
    }

    private static Set<String> batchesOf(String voucher) throws Exception {
        Set<String> batches = new LinkedHashSet<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"batch\":\"([^\"]*)\"").matcher(ask("get_voucher_codes.php?ref_v=" + voucher));
        while (m.find()) {
            batches.add(m.group(1));
        }
        return batches;
    }

    /** The QR codes of a batch, as the platform prints them (get_voucher_codes.php). */
    static List<String> voucherCodes(String batch) throws Exception {
        List<String> codes = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"reference\":\"([^\"]*)\"").matcher(ask("get_voucher_codes.php?ref_v=" + batch));
        while (m.find()) {
            codes.add(m.group(1));
        }
        return codes;
    }

    // ------------------------------------------------------------------ screen helpers


    /** The object of a backend list reply (flat JSON objects) that holds the given text, or "". */
    static String rowOf(String list, String text) {
        for (String row : list.split("\\},\\{")) {
            if (row.contains(text)) {
                return row;
            }
        }
        return "";
    }

    /** Midnight, days from today. */
    static java.util.Date day(int daysFromToday) {
        return java.util.Date.from(java.time.LocalDate.now().plusDays(daysFromToday).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
    }

    /** Waits until the picker that now shows text has its choices, then picks one. */
    static void pickLoaded(String shown, String choice) throws Exception {
        waitUntil(() -> components().stream().anyMatch(c -> c instanceof d.b.x.r1.k && shown.equals(text(c))
                && ((d.b.x.r1.k) c).getStrings() != null && ((d.b.x.r1.k) c).getStrings().length > 1), "choices of " + shown);
        pick(shown, choice);
    }

    /** Presses the button labelled label in the smallest box of the current form that also shows text. */
    static void pressIn(String text, String label) throws Exception {
        pressIn(text, label, b -> b.a() != null && label.equals(b.a().trim()));
    }

    /** Presses the icon button (font glyph) in the smallest box of the current form that also shows text. */
    static void pressIconIn(String text, char glyph) throws Exception {
        String g = String.valueOf(glyph);
        pressIn(text, "icon " + Integer.toHexString(glyph), b -> b.O6() instanceof d.b.x.x && g.equals(((d.b.x.x) b.O6()).getText()));
    }

    private static void pressIn(String text, String label, java.util.function.Predicate<d.b.x.f> isButton) throws Exception {
        d.b.x.f[] found = new d.b.x.f[1];
        waitUntil(() -> {
            int best = Integer.MAX_VALUE;
            for (d.b.x.n c : components()) {
                if (!(c instanceof d.b.x.q) || c instanceof d.b.x.y) {
                    continue;
                }
                List<d.b.x.n> inside = componentsIn(c);
                d.b.x.f button = null;
                boolean shows = false;
                for (d.b.x.n i : inside) {
                    String t = text(i);
                    shows |= t != null && t.contains(text);
                    if (i instanceof d.b.x.f && isButton.test((d.b.x.f) i)) {
                        button = (d.b.x.f) i;
                    }
                }
                if (shows && button != null && inside.size() < best) {
                    best = inside.size();
                    found[0] = button;
                }
            }
            return found[0] != null;
        }, "button " + label + " beside " + text);
        press(found[0]);
    }
}
