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
        waitFor(DashboardForm.class);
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

    /** The object of a backend list reply (flat JSON objects) that holds the given text. */
    static String rowOf(String list, String text) {
        for (String row : list.split("\\},\\{")) {
            if (row.contains(text)) {
                return row;
            }
        }
        return "";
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

    /** All texts under a component, joined by new lines. */
    static String textsOf(d.b.x.n root) throws Exception {
        List<d.b.x.n> all = componentsIn(root);
        return onEdt(() -> {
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

    static java.util.Date day(int daysFromToday) {
        return java.util.Date.from(java.time.LocalDate.now().plusDays(daysFromToday).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
    }

    @Test
    public void issuingEntityIsCreatedAndListed() throws Exception {
        logInVoucherIssuer();
        openMenuEntry("Emetteurs de Bons d'Achat");
        waitFor(EmitterListScreen.class);
        pressIcon('\ue145');
        waitFor(VoucherIssuerForm.class);
        type("Entité émettrice", "Caisse Centrale");
        type("Email", "cc@example.org");
        type("Téléphone", "0102030405");
        type("Adresse", "1 rue du Port");
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("succès"));
        goBack();
        waitFor(EmitterListScreen.class);
        pressIconIn("Caisse Centrale", '\uf196');
        waitFor(VoucherIssuerForm.class);
        pickPicture(0xff0000, () -> pressIcon('\ue3b6'));
        waitFor(VoucherIssuerForm.class);
        waitUntil(() -> rowOf(post("get_voucher_issuers.php?ref_manuf=" + ISSUER_REF, "{}"), "Caisse Centrale").contains("\"vlogo\":\"2\""),
                "the new logo");
        logInVoucherIssuer();
        openMenuEntry("Emetteurs de Bons d'Achat");
        waitFor(EmitterListScreen.class);
        waitForText("1 rue du Port");
    }

    @Test
    public void voucherTypeIsCreatedAndListed() throws Exception {
        logInVoucherIssuer();
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIcon('\ue145');
        waitFor(VoucherFormPanel.class);
        type("Désignation", "Bon Rentree");
        type("Description", "Fournitures scolaires");
        press("ENREGISTRER");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("succès"));
        goBack();
        waitFor(VoucherListScreen.class);
        pressIn("Bon Rentree", "Editer");
        waitFor(VoucherFormPanel.class);
        pickPicture(0xff0000, () -> pressIcon('\ue3b6'));
        waitFor(VoucherFormPanel.class);
        waitUntil(() -> rowOf(post("get_cat_vouchers.php?ref_manuf=" + ISSUER_REF, "{}"), "Bon Rentree").contains("\"vphoto\":\"1\""),
                "the voucher's picture");
        logInVoucherIssuer();
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        waitForText("Fournitures scolaires");
    }

    @Test
    public void batchOfVoucherCodesIsProduced() throws Exception {
        voucherIssuerAccount();
        voucherType("Bon Noel");
        issuingEntity("Banque du Nord");
        logInVoucherIssuer();
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn("Bon Noel", "Production");
        waitFor(IssuerFormPanel.class);
        pick("Date de vaidité (début)", day(0));
        pick("Date de validité (fin)", day(30));
        type("Quantité", "3");
        type("Valeur", "20");
        pick("Devise", "Euro (EUR)");
        pick("Entité émettrice", "Banque du Nord");
        press("ENREGISTRER");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("3 codes QR"));
        goBack();
        waitFor(VoucherListScreen.class);
        pressIn("Bon Noel", "Voir les bons émis");
        waitFor(VoucherPage.class);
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
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn("Bon Ete", "Voir les bons émis");
        waitFor(VoucherPage.class);
        d.b.x.z0 tabs = (d.b.x.z0) components().stream().filter(c -> c instanceof d.b.x.z0).findFirst().get();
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
        openMenuEntry("Bons d'Achat");
        waitFor(VoucherListScreen.class);
        pressIn("Bon Hiver", "Voir les bons émis");
        waitFor(VoucherPage.class);
        waitForText("2 bons déjà utilisés");
        press("Voir les prestataires");
        waitFor(StoreListPanel.class);
        waitForText("Epicerie Lune");
        waitForText("Cafe Soleil");
        pressIcon('\ue8b6');
        type("Rechercher un prestataire", "lune");
        waitUntil(() -> shownStores().equals(List.of("Epicerie Lune")), "the search to keep only Epicerie Lune; shown " + shownStores());
    }

    /** The names of the store rows (client property "store") of the current form that are shown. */
    static List<String> shownStores() throws Exception {
        List<d.b.x.n> all = components();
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
        waitFor(DashboardForm.class);
        return store;
    }

    /** Waits until the picker that now shows text has its choices, then picks one. */
    static void pickLoaded(String shown, String choice) throws Exception {
        waitUntil(() -> components().stream().anyMatch(c -> c instanceof d.b.x.r1.k && shown.equals(text(c))
                && ((d.b.x.r1.k) c).getStrings() != null && ((d.b.x.r1.k) c).getStrings().length > 1), "choices of " + shown);
        pick(shown, choice);
    }

    @Test
    public void postIsPublishedWithPictureVideoAndSourceThenEdited() throws Exception {
        String store = logInStore("wepubposte@example.org");
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        pressIcon('\ue145');
        waitFor(PublicationForm.class);
        type("Redigez votre publication ...", "Grande braderie samedi");
        pickLoaded("", "Promotion"); // the category picker shows the post's category, empty for a new one
        pick("Date début publication", day(0));
        pick("Date fin publication", day(7));
        type("Lien vidéo YouTube", "abc123XYZ");
        press("Ajouter une source");
        type("Source de la publication", "Journal Local");
        type("Lien source", "http://journal.example/braderie");
        press("X");
        pickPicture(0xff0000, () -> pressIcon('\uf196'));
        waitFor(PublicationForm.class);
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("enregistrée"));
        waitFor(PublicationsForm.class);
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Grande braderie samedi");
        String stored = post("get_wewe_auth_pubs_ic.php?ref_usr=" + store, "{}");
        for (String value : new String[] {"\"video\":\"abc123XYZ\"", "\"source\":\"Journal Local\"", "\"category\":\"Promotion\"",
                "\"source_url\":\"http://journal.example/braderie\"", "\"end_date\":\"" + date(7) + "\"", "\"vphoto\":\"1\""}) {
            assertTrue(stored, stored.contains(value));
        }
        pressIcon('\uf196');
        waitFor(PublicationForm.class);
        type("Redigez votre publication ...", "Grande braderie dimanche");
        press("Enregistrer");
        reply = answerDialog();
        assertTrue(reply, reply.contains("mise à jour"));
        goBack();
        waitFor(PublicationsForm.class);
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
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
        waitFor(DashboardForm.class);
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Nouveaux horaires");
        pressIconIn("Nouveaux horaires", '\ue0b7');
        waitFor(PublicationPanel.class);
        waitForText("Super idee");
        pressIconIn("Super idee", '\ue0b7');
        waitFor(PostView.class);
        waitForText("Je viendrai");
        goBack();
        waitFor(PublicationPanel.class);
        pressIconIn("Nouveaux horaires", '\ue87d');
        waitFor(PublicationView.class);
        waitForText("wepubfan");
    }

    @Test
    public void ownPostsAreListedAndOneIsDeleted() throws Exception {
        String store = logInStore("wepubliste@example.org");
        storePost(store, "Soldes d'hiver");
        storePost(store, "Atelier cuisine");
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
        waitForText("Atelier cuisine");
        waitForText("Soldes d'hiver");
        pressIconIn("Soldes d'hiver", '\uf1f8');
        assertTrue(answerWith("Continuer").contains("Cette publication sera supprimée définitivement!"));
        waitFor(PublicationsForm.class);
        waitUntil(() -> !describe().contains("Soldes d'hiver"), "the deleted post to go");
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("WePub");
        waitFor(PublicationsForm.class);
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
        waitFor(DashboardForm.class);
        return manufacturer;
    }

    @Test
    public void pollIsCreatedWithTwoChoicePicturesThenEdited() throws Exception {
        String manufacturer = logInManufacturer("wepubsondage@example.org");
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        pressIcon('\ue145');
        waitFor(PollCreateForm.class);
        pickPicture(0xff0000, () -> pressIcon('\uf196', 0));
        waitFor(PollCreateForm.class);
        pickPicture(0xff0000, () -> pressIcon('\uf196', 1));
        waitFor(PollCreateForm.class);
        type("Titre du sondage", "Chocolat ou vanille ?");
        type("Description ...", "Votez pour le parfum du mois");
        pickLoaded("", "Cuisine");
        pick("Date début sondage", day(0));
        pick("Date fin sondage", day(14));
        press("Enregistrer");
        String reply = answerDialog();
        assertTrue(reply, reply.contains("sondage a été enregistré"));
        waitFor(PollListScreen.class);
        waitForText("Votez pour le parfum du mois");
        waitUntil(() -> {
            String stored = post("get_auth_dilemmas.php?ref_usr=" + manufacturer, "{}");
            return stored.contains("\"vphoto1\":\"1\"") && stored.contains("\"vphoto2\":\"1\"");
        }, "both choice pictures");
        pressIconIn("Votez pour le parfum du mois", '\uf196');
        waitFor(PollCreateForm.class);
        type("Description ...", "Votez avant dimanche");
        press("Enregistrer");
        reply = answerDialog();
        assertTrue(reply, reply.contains("mise à jour"));
        goBack();
        waitFor(PollListScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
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
        waitFor(DashboardForm.class);
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        waitForText("Rouge ou bleu ?");
        waitForText("1 (34%)");
        press("2 (66%)");
        waitUntil(() -> describe().contains("votelea") && describe().contains("votemax") && !describe().contains("votenoe"), "the voters of choice 1");
        press("X");
        waitFor(PollListScreen.class);
        pressIconIn("Couleur du nouveau paquet", '\uf1f8');
        assertTrue(answerWith("Continuer").contains("Ce sondage sera supprimé définitivement!"));
        waitFor(PollListScreen.class);
        waitUntil(() -> !post("get_auth_dilemmas.php?ref_usr=" + manufacturer, "{}").contains(poll), "the poll to be deleted");
        goBack();
        waitFor(DashboardForm.class);
        openMenuEntry("Sondages");
        waitFor(PollListScreen.class);
        waitForText("Aucun sondage enregistré.");
    }
}
