package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The voucher-issuer account's jobs (issuing entities, voucher types, QR production, issued
 * vouchers, collecting stores) and the WePub posts and polls of store and manufacturer accounts.
 */
public class PublishingJobsTest {
    /** The one manufacturer reference for which the dashboard shows the voucher menus. */
    static final String ISSUER_REF = "MN00000000000000000000000026";
    private static boolean issuerRegistered;

    /** Logs in the voucher-issuer manufacturer (registered once, under its fixed reference). */
    static void logInVoucherIssuer() throws Exception {
        voucherIssuerAccount();
        StartTest.logIn("bonsplus@example.org", "secret9");
        on(DashboardForm.class);
    }

    static void voucherIssuerAccount() throws Exception {
        start();
        if (!issuerRegistered) {
            String reply = post("register_manuf.php", "{\"reference\":\"" + ISSUER_REF + "\",\"mail\":\"bonsplus@example.org\","
                    + "\"mdp\":\"secret9\",\"company_name\":\"Bons Plus\",\"first_name\":\"Eva\",\"last_name\":\"Roy\","
                    + "\"category\":\"manufacturer\",\"country\":\"France\",\"sector\":\"Services\",\"currency\":\"Euro (EUR)\"}");
            assertTrue(reply, reply.contains(ISSUER_REF));
            issuerRegistered = true;
        }
    }

    /**
     * Waits until the current form is of the given class (AppDriver.waitFor reads the current form
     * twice and may cast a loading dialog that comes up in between).
     */
    static void on(Class<? extends d.b.x.y> type) throws Exception {
        waitUntil(() -> type.isInstance(current()), "a " + type.getSimpleName());
    }

    static void menu(String entry) throws Exception {
        openSideMenu();
        press(entry);
    }

    /** Every component of the current form, the layered panes (floating buttons) included. */
    static List<d.b.x.n> everything() throws Exception {
        return onEdt(() -> {
            List<d.b.x.n> all = new ArrayList<>();
            walk(d.b.x.t.e0().P(), all);
            return all;
        });
    }

    private static void walk(d.b.x.n c, List<d.b.x.n> all) {
        all.add(c);
        if (c instanceof d.b.x.y) {
            d.b.x.y form = (d.b.x.y) c;
            walk(form.L9(), all);
            walk(form.getLayeredPane(d.b.f.e_2.class, true), all);
            if (form.ia() != null) {
                walk(form.ia(), all);
            }
        } else if (c instanceof d.b.x.q) {
            d.b.x.q box = (d.b.x.q) c;
            for (int i = 0; i < box.getComponentCount(); i++) {
                walk(box.H7(i), all);
            }
        }
    }

    /** Presses the button whose icon is the font glyph given (floating and icon-only buttons). */
    static void pressIcon(char glyph) throws Exception {
        pressIcon(glyph, 0);
    }

    /** Presses the n-th (from 0, in layout order) button whose icon is the glyph given. */
    static void pressIcon(char glyph, int n) throws Exception {
        String g = String.valueOf(glyph);
        d.b.x.f[] found = new d.b.x.f[1];
        waitUntil(() -> {
            int seen = 0;
            for (d.b.x.n c : everything()) {
                if (c instanceof d.b.x.f && ((d.b.x.f) c).O6() instanceof d.b.x.x
                        && g.equals(((d.b.x.x) ((d.b.x.f) c).O6()).getText()) && seen++ == n) {
                    found[0] = (d.b.x.f) c;
                    return true;
                }
            }
            return false;
        }, "a button with icon " + Integer.toHexString(glyph));
        d.b.x.t.e0().callSerially(() -> {
            found[0].pressed();
            found[0].released();
        });
    }

    /** The object of a backend list reply (flat JSON objects) that holds the given text. */
    static String rowOf(String list, String text) {
        for (String row : list.split("\\},\\{")) {
            if (row.contains(text)) {
                return row;
            }
        }
        return "";
    }

    static void waitForText(String text) throws Exception {
        waitUntil(() -> describe().contains(text), "the text " + text);
    }

    /** The value of a top-level "reference" in a backend reply. */
    static String ref(String reply) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"reference\":\"([^\"]*)\"").matcher(reply);
        assertTrue(reply, m.find() && !m.group(1).isEmpty());
        return m.group(1);
    }

    /** A voucher type of the voucher-issuer account, as its form sends it. */
    static String voucherType(String design) throws Exception {
        return ref(post("add_voucher.php", "{\"design\":\"" + design + "\",\"comment\":\"Bon cadeau\",\"seller\":\"" + ISSUER_REF + "\"}"));
    }

    static void issuingEntity(String name) throws Exception {
        ref(post("add_issuer.php", "{\"design\":\"" + name + "\",\"country\":\"France\",\"seller\":\"" + ISSUER_REF + "\"}"));
    }

    /** A batch of voucher codes, as the production form sends it; returns the batch reference. */
    static String batch(String voucher, String design, String issuer, String start, String end, int quantity, String value) throws Exception {
        return ref(post("add_voucher_qr_production.php?bart=" + voucher + "&bart_design=" + enc(design) + "&bentite=" + enc(issuer)
                + "&dprod=" + start + "&dexp=" + end + "&bqte=" + quantity + "&ppr=" + value + "&crcy=EUR", "{}"));
    }

    static String enc(String s) throws Exception {
        return java.net.URLEncoder.encode(s, "UTF-8");
    }

    static String date(int daysFromToday) {
        return java.time.LocalDate.now().plusDays(daysFromToday).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** All texts under a component, joined by new lines. */
    static String textsOf(d.b.x.n root) throws Exception {
        return onEdt(() -> {
            List<d.b.x.n> all = new ArrayList<>();
            walk(root, all);
            StringBuilder b = new StringBuilder();
            for (d.b.x.n c : all) {
                String t = text(c);
                if (t != null && !t.trim().isEmpty()) {
                    b.append(t.trim()).append('\n');
                }
            }
            return b.toString();
        });
    }

    /** Presses the button labelled label in the smallest box of the current form that also shows text. */
    static void pressIn(String text, String label) throws Exception {
        pressIn(text, label, b -> b.a() != null && label.equals(b.a().trim()));
    }

    static void pressIconIn(String text, char glyph) throws Exception {
        String g = String.valueOf(glyph);
        pressIn(text, "icon " + Integer.toHexString(glyph), b -> b.O6() instanceof d.b.x.x && g.equals(((d.b.x.x) b.O6()).getText()));
    }

    private static void pressIn(String text, String label, java.util.function.Predicate<d.b.x.f> isButton) throws Exception {
        d.b.x.f[] found = new d.b.x.f[1];
        waitUntil(() -> {
            int best = Integer.MAX_VALUE;
            for (d.b.x.n c : everything()) {
                if (!(c instanceof d.b.x.q) || c instanceof d.b.x.y) {
                    continue;
                }
                List<d.b.x.n> inside = onEdt(() -> {
                    List<d.b.x.n> l = new ArrayList<>();
                    walk(c, l);
                    return l;
                });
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
        d.b.x.t.e0().callSerially(() -> {
            found[0].pressed();
            found[0].released();
        });
    }

    /** Sets the picker that now shows text: a date for date pickers, else the choice given. */
    static void pick(String shown, Object value) throws Exception {
        waitUntil(() -> everything().stream().anyMatch(c -> c instanceof d.b.x.r1.k && shown.equals(text(c))), "picker " + shown);
        d.b.x.r1.k picker = (d.b.x.r1.k) everything().stream().filter(c -> c instanceof d.b.x.r1.k && shown.equals(text(c))).findFirst().get();
        onEdt(() -> {
            if (value instanceof java.util.Date) {
                picker.J8((java.util.Date) value);
            } else {
                picker.setSelectedString((String) value);
            }
            return null;
        });
    }

    static java.util.Date day(int daysFromToday) {
        return java.util.Date.from(java.time.LocalDate.now().plusDays(daysFromToday).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
    }

    /**
     * Opens the picture editor with the button of the given icon and picks a picture file there
     * (through the file chooser, which answers with the file named by filechooser.file).
     */
    static void choosePicture(char editorButton) throws Exception {
        choosePicture(editorButton, 0);
    }

    static void choosePicture(char editorButton, int n) throws Exception {
        java.io.File png = java.io.File.createTempFile("picture", ".png");
        png.deleteOnExit();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff0000);
        javax.imageio.ImageIO.write(image, "png", png);
        System.setProperty("filechooser.file", png.getPath());
        try {
            pressIcon(editorButton, n);
            on(ImageEditorForm.class);
            pressIcon('\ue24d');
            Thread.sleep(500);
            pressIcon('\ue5ca');
        } finally {
            System.clearProperty("filechooser.file");
        }
    }

    static void back() throws Exception {
        pressIcon('\ue862');
    }

    @Test
    public void issuingEntityIsCreatedAndListed() throws Exception {
        logInVoucherIssuer();
        menu("Emetteurs de Bons d'Achat");
        on(EmitterListScreen.class);
        pressIcon('\ue145');
        on(VoucherIssuerForm.class);
        type("Entité émettrice", "Caisse Centrale");
        type("Email", "cc@example.org");
        type("Téléphone", "0102030405");
        type("Adresse", "1 rue du Port");
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("succès"));
        back();
        on(EmitterListScreen.class);
        pressIconIn("Caisse Centrale", '\uf196');
        on(VoucherIssuerForm.class);
        choosePicture('\ue3b6');
        on(VoucherIssuerForm.class);
        waitUntil(() -> rowOf(post("get_voucher_issuers.php?ref_manuf=" + ISSUER_REF, "{}"), "Caisse Centrale").contains("\"vlogo\":\"2\""),
                "the new logo");
        logInVoucherIssuer();
        menu("Emetteurs de Bons d'Achat");
        on(EmitterListScreen.class);
        waitForText("1 rue du Port");
    }

    @Test
    public void voucherTypeIsCreatedAndListed() throws Exception {
        logInVoucherIssuer();
        menu("Bons d'Achat");
        on(VoucherListScreen.class);
        pressIcon('\ue145');
        on(VoucherFormPanel.class);
        type("Désignation", "Bon Rentree");
        type("Description", "Fournitures scolaires");
        press("ENREGISTRER");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("succès"));
        back();
        on(VoucherListScreen.class);
        pressIn("Bon Rentree", "Editer");
        on(VoucherFormPanel.class);
        choosePicture('\ue3b6');
        on(VoucherFormPanel.class);
        waitUntil(() -> rowOf(post("get_cat_vouchers.php?ref_manuf=" + ISSUER_REF, "{}"), "Bon Rentree").contains("\"vphoto\":\"1\""),
                "the voucher's picture");
        logInVoucherIssuer();
        menu("Bons d'Achat");
        on(VoucherListScreen.class);
        waitForText("Fournitures scolaires");
    }

    @Test
    public void batchOfVoucherCodesIsProduced() throws Exception {
        voucherIssuerAccount();
        voucherType("Bon Noel");
        issuingEntity("Banque du Nord");
        logInVoucherIssuer();
        menu("Bons d'Achat");
        on(VoucherListScreen.class);
        pressIn("Bon Noel", "Production");
        on(IssuerFormPanel.class);
        pick("Date de vaidité (début)", day(0));
        pick("Date de validité (fin)", day(30));
        type("Quantité", "3");
        type("Valeur", "20");
        pick("Devise", "Euro (EUR)");
        pick("Entité émettrice", "Banque du Nord");
        press("ENREGISTRER");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("3 codes QR"));
        back();
        on(VoucherListScreen.class);
        pressIn("Bon Noel", "Voir les bons émis");
        on(VoucherPage.class);
        waitForText("Valable du " + date(0) + " au " + date(30));
        waitForText("0 bon utilisé");
    }

    @Test
    public void issuedVouchersAreSortedIntoValidAndExpired() throws Exception {
        voucherIssuerAccount();
        String voucher = voucherType("Bon Ete");
        issuingEntity("Banque du Sud");
        batch(voucher, "Bon Ete", "Banque du Sud", date(-1), date(10), 2, "15");
        batch(voucher, "Bon Ete", "Banque du Sud", date(-40), date(-10), 2, "30");
        logInVoucherIssuer();
        menu("Bons d'Achat");
        on(VoucherListScreen.class);
        pressIn("Bon Ete", "Voir les bons émis");
        on(VoucherPage.class);
        d.b.x.z0 tabs = (d.b.x.z0) everything().stream().filter(c -> c instanceof d.b.x.z0).findFirst().get();
        String valid = textsOf(onEdt(() -> tabs.getTabComponentAt(0)));
        String expired = textsOf(onEdt(() -> tabs.getTabComponentAt(1)));
        assertTrue(valid, valid.contains("Valable du " + date(-1)) && !valid.contains(date(-40)));
        assertTrue(expired, expired.contains("Valable du " + date(-40)) && !expired.contains(date(10)));
    }

    @Test
    public void storesThatCollectedAVoucherAreListed() throws Exception {
        voucherIssuerAccount();
        String voucher = voucherType("Bon Hiver");
        issuingEntity("Banque de l'Est");
        String batch = batch(voucher, "Bon Hiver", "Banque de l'Est", date(0), date(20), 2, "50");
        String[] codes = post("get_voucher_codes.php?ref_v=" + batch, "{}").split("\"reference\":\"");
        String[] stores = {"Epicerie Lune", "Cafe Soleil"};
        for (int i = 0; i < stores.length; i++) {
            String store = ref(post("register_store.php", "{\"mail\":\"bonscollecte" + i + "@example.org\",\"mdp\":\"secret8\","
                    + "\"company_name\":\"" + stores[i] + "\",\"category\":\"store\",\"country\":\"France\"}"));
            String code = codes[i + 1].substring(0, codes[i + 1].indexOf('"'));
            assertTrue(post("voucher_scan_process.php?ref_usr=" + store + "&ref_qr=" + code, "{}").contains("VALIDE"));
        }
        logInVoucherIssuer();
        menu("Bons d'Achat");
        on(VoucherListScreen.class);
        pressIn("Bon Hiver", "Voir les bons émis");
        on(VoucherPage.class);
        waitForText("2 bons déjà utilisés");
        press("Voir les prestataires");
        on(StoreListPanel.class);
        waitForText("Epicerie Lune");
        waitForText("Cafe Soleil");
        pressIcon('\ue8b6');
        type("Rechercher un prestataire", "lune");
        waitUntil(() -> shownStores().equals(List.of("Epicerie Lune")), "the search to keep only Epicerie Lune; shown " + shownStores());
    }

    /** The names of the store rows (client property "store") of the current form that are shown. */
    static List<String> shownStores() throws Exception {
        List<d.b.x.n> all = everything();
        return onEdt(() -> {
            List<String> names = new ArrayList<>();
            for (d.b.x.n c : all) {
                if (c.r1("store") instanceof app.profile.Caisse && c.isVisible() && !c.isHidden()) {
                    names.add(((app.profile.Caisse) c.r1("store")).name.c());
                }
            }
            return names;
        });
    }

    /** A store account of its own for each test that publishes, logged in. */
    static String logInStore(String mail) throws Exception {
        start();
        String store = ref(post("register_store.php", "{\"mail\":\"" + mail + "\",\"mdp\":\"secret7\",\"company_name\":\"Boutique "
                + mail.replaceAll("@.*", "") + "\",\"category\":\"store\",\"country\":\"France\",\"ville\":\"Lyon\"}"));
        StartTest.logIn(mail, "secret7");
        on(DashboardForm.class);
        return store;
    }

    /** Waits until the picker that now shows text has its choices, then picks one. */
    static void pickLoaded(String shown, String choice) throws Exception {
        waitUntil(() -> everything().stream().anyMatch(c -> c instanceof d.b.x.r1.k && shown.equals(text(c))
                && ((d.b.x.r1.k) c).getStrings() != null && ((d.b.x.r1.k) c).getStrings().length > 1), "choices of " + shown);
        pick(shown, choice);
    }

    @Test
    public void postIsPublishedWithPictureVideoAndSourceThenEdited() throws Exception {
        String store = logInStore("wepubposte@example.org");
        menu("WePub");
        on(PublicationsForm.class);
        pressIcon('\ue145');
        on(PublicationForm.class);
        type("Redigez votre publication ...", "Grande braderie samedi");
        pickLoaded("", "Promotion"); // the category picker shows the post's category, empty for a new one
        pick("Date début publication", day(0));
        pick("Date fin publication", day(7));
        type("Lien vidéo YouTube", "abc123XYZ");
        press("Ajouter une source");
        type("Source de la publication", "Journal Local");
        type("Lien source", "http://journal.example/braderie");
        press("X");
        choosePicture('\uf196');
        on(PublicationForm.class);
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("enregistrée"));
        on(PublicationsForm.class);
        back();
        on(DashboardForm.class);
        menu("WePub");
        on(PublicationsForm.class);
        waitForText("Grande braderie samedi");
        String stored = post("get_wewe_auth_pubs_ic.php?ref_usr=" + store, "{}");
        for (String value : new String[] {"\"video\":\"abc123XYZ\"", "\"source\":\"Journal Local\"", "\"category\":\"Promotion\"",
                "\"source_url\":\"http://journal.example/braderie\"", "\"end_date\":\"" + date(7) + "\"", "\"vphoto\":\"1\""}) {
            assertTrue(stored, stored.contains(value));
        }
        pressIcon('\uf196');
        on(PublicationForm.class);
        type("Redigez votre publication ...", "Grande braderie dimanche");
        press("Enregistrer");
        reply = answerDialog();
        assertTrue(reply, reply.contains("mise à jour"));
        back();
        on(PublicationsForm.class);
        back();
        on(DashboardForm.class);
        menu("WePub");
        on(PublicationsForm.class);
        waitForText("Grande braderie dimanche");
    }

    /** A post of the store, as the post form sends it. */
    static String storePost(String store, String content) throws Exception {
        return ref(post("add_wewe_news.php", "{\"seller\":\"" + store + "\",\"content\":\"" + content + "\",\"category\":\"Actualité\","
                + "\"start_date\":\"" + date(0) + "\",\"end_date\":\"" + date(5) + "\"}"));
    }

    @Test
    public void commentsRepliesAndLikersOfOwnPostAreShown() throws Exception {
        start();
        String fan = ref(StartTest.registerConsumer("wepubfan@example.org", "secret6"));
        String store = ref(post("register_store.php", "{\"mail\":\"wepubavis@example.org\",\"mdp\":\"secret7\",\"company_name\":\"Boutique Avis\","
                + "\"category\":\"store\",\"country\":\"France\"}"));
        String pub = storePost(store, "Nouveaux horaires");
        post("add_pub_like.php", "{\"reference\":\"" + pub + "\",\"liker\":\"" + fan + "\"}");
        String comment = ref(post("add_pub_comment.php", "{\"pub\":\"" + pub + "\",\"user\":\"" + fan + "\",\"content\":\"Super idee\"}"));
        post("add_pub_subcomment.php", "{\"comment\":\"" + comment + "\",\"user\":\"" + fan + "\",\"content\":\"Je viendrai\"}");
        StartTest.logIn("wepubavis@example.org", "secret7");
        on(DashboardForm.class);
        menu("WePub");
        on(PublicationsForm.class);
        waitForText("Nouveaux horaires");
        pressIconIn("Nouveaux horaires", '\ue0b7');
        on(PublicationPanel.class);
        waitForText("Super idee");
        pressIconIn("Super idee", '\ue0b7');
        on(PostView.class);
        waitForText("Je viendrai");
        back();
        on(PublicationPanel.class);
        pressIconIn("Nouveaux horaires", '\ue87d');
        on(PublicationView.class);
        waitForText("wepubfan");
    }

    /** Answers the confirmation dialog now showing with the button given. */
    static String confirm(String button) throws Exception {
        waitUntil(() -> current() instanceof d.b.x.s && describe().contains(button), "a dialog with " + button);
        String text = describe();
        press(button);
        return text;
    }

    @Test
    public void ownPostsAreListedAndOneIsDeleted() throws Exception {
        String store = logInStore("wepubliste@example.org");
        storePost(store, "Soldes d'hiver");
        storePost(store, "Atelier cuisine");
        menu("WePub");
        on(PublicationsForm.class);
        waitForText("Atelier cuisine");
        waitForText("Soldes d'hiver");
        pressIconIn("Soldes d'hiver", '\uf1f8');
        assertTrue(confirm("Continuer").contains("Cette publication sera supprimée définitivement!"));
        on(PublicationsForm.class);
        waitUntil(() -> !describe().contains("Soldes d'hiver"), "the deleted post to go");
        back();
        on(DashboardForm.class);
        menu("WePub");
        on(PublicationsForm.class);
        waitForText("Atelier cuisine");
        assertFalse(describe().contains("Soldes d'hiver"));
        assertFalse(post("get_wewe_auth_pubs_ic.php?ref_usr=" + store, "{}").contains("Soldes"));
    }

    /** A manufacturer account of its own, logged in; returns its reference. */
    static String logInManufacturer(String mail) throws Exception {
        start();
        String manufacturer = ref(post("register_manuf.php", "{\"mail\":\"" + mail + "\",\"mdp\":\"secret5\",\"company_name\":\"Usine "
                + mail.replaceAll("@.*", "") + "\",\"category\":\"manufacturer\",\"country\":\"France\"}"));
        StartTest.logIn(mail, "secret5");
        on(DashboardForm.class);
        return manufacturer;
    }

    @Test
    public void pollIsCreatedWithTwoChoicePicturesThenEdited() throws Exception {
        String manufacturer = logInManufacturer("wepubsondage@example.org");
        menu("Sondages");
        on(PollListScreen.class);
        pressIcon('\ue145');
        on(PollCreateForm.class);
        choosePicture('\uf196', 0);
        on(PollCreateForm.class);
        choosePicture('\uf196', 1);
        on(PollCreateForm.class);
        type("Titre du sondage", "Chocolat ou vanille ?");
        type("Description ...", "Votez pour le parfum du mois");
        pickLoaded("", "Cuisine");
        pick("Date début sondage", day(0));
        pick("Date fin sondage", day(14));
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("sondage a été enregistré"));
        on(PollListScreen.class);
        waitForText("Votez pour le parfum du mois");
        waitUntil(() -> {
            String stored = post("get_auth_dilemmas.php?ref_usr=" + manufacturer, "{}");
            return stored.contains("\"vphoto1\":\"1\"") && stored.contains("\"vphoto2\":\"1\"");
        }, "both choice pictures");
        pressIconIn("Votez pour le parfum du mois", '\uf196');
        on(PollCreateForm.class);
        type("Description ...", "Votez avant dimanche");
        press("Enregistrer");
        reply = answerDialog();
        assertTrue(reply, reply.contains("mise à jour"));
        back();
        on(PollListScreen.class);
        back();
        on(DashboardForm.class);
        menu("Sondages");
        on(PollListScreen.class);
        waitForText("Votez avant dimanche");
        waitForText("Chocolat ou vanille ?");
    }

    @Test
    public void pollResultsAreShownAndThePollIsDeleted() throws Exception {
        start();
        String manufacturer = ref(post("register_manuf.php", "{\"mail\":\"wepubvote@example.org\",\"mdp\":\"secret5\","
                + "\"company_name\":\"Usine Vote\",\"category\":\"manufacturer\",\"country\":\"France\"}"));
        String poll = ref(post("add_dilemme.php", "{\"seller\":\"" + manufacturer + "\",\"title\":\"Rouge ou bleu ?\","
                + "\"content\":\"Couleur du nouveau paquet\",\"start_date\":\"" + date(0) + "\",\"end_date\":\"" + date(9) + "\"}"));
        String[] voters = {"votelea", "votemax", "votenoe"};
        for (int i = 0; i < voters.length; i++) {
            String voter = ref(StartTest.registerConsumer(voters[i] + "@example.org", "secret4"));
            post("add_choix_dilemme.php?dilemme=" + poll + "&user=" + voter + "&choix=" + (i < 2 ? 1 : 2), "{}");
        }
        StartTest.logIn("wepubvote@example.org", "secret5");
        on(DashboardForm.class);
        menu("Sondages");
        on(PollListScreen.class);
        waitForText("Rouge ou bleu ?");
        waitForText("1 (34%)");
        press("2 (66%)");
        waitUntil(() -> describe().contains("votelea") && describe().contains("votemax") && !describe().contains("votenoe"), "the voters of choice 1");
        press("X");
        on(PollListScreen.class);
        pressIconIn("Couleur du nouveau paquet", '\uf1f8');
        assertTrue(confirm("Continuer").contains("Ce sondage sera supprimé définitivement!"));
        on(PollListScreen.class);
        waitUntil(() -> !post("get_auth_dilemmas.php?ref_usr=" + manufacturer, "{}").contains(poll), "the poll to be deleted");
        back();
        on(DashboardForm.class);
        menu("Sondages");
        on(PollListScreen.class);
        waitForText("Aucun sondage enregistré.");
    }
}
