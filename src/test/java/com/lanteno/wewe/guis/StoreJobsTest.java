package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Store jobs: dashboard counters, product categories and products, cash registers and their
 * scans, client profiles with their consumers, lots and draws, voucher scans, reviews, scans,
 * statistics and the store profile.
 */
public class StoreJobsTest {

    private static final long DAY = 86400000L;

    /** A store account, registered the way MerchantRegistrationForm sends it; returns its reference. */
    static String registerStore(String mail) throws Exception {
        start();
        return ref(post("register_store.php", "{\"mail\":\"" + mail + "\",\"mdp\":\"secret\",\"company_name\":\"Chez "
                + mail.replaceAll("@.*", "") + "\",\"first_name\":\"Léa\",\"last_name\":\"Roy\",\"category\":\"store\","
                + "\"sector\":\"Alimentation\",\"currency\":\"Euro (EUR)\",\"country\":\"France\",\"ville\":\"Lyon\"}"));
    }

    /** A consumer with a phone (push key "<pseudo>-phone") who scanned the given code. */
    static String consumerWhoScanned(String pseudo, String code) throws Exception {
        String consumer = ref(StartTest.registerConsumer(pseudo + "@example.org", "secret"));
        pushKey(consumer, pseudo + "-phone");
        post("scan_process.php?ref_usr=" + consumer + "&ref_qr=" + code, "{}");
        return consumer;
    }

    /**
     * A store with a cash register "Caisse 1" and a client profile "Fidèles", whose consumer
     * "<name>" scanned both twice and left a review; returns the store, register and profile.
     */
    static String[] storeWithAClient(String name) throws Exception {
        String store = registerStore(name + "@example.org");
        String caisse = ref(post("add_store_caisse.php", "{\"seller\":\"" + store + "\",\"design\":\"Caisse 1\",\"comment\":\"Entrée\"}"));
        String profile = ref(post("add_store_qr.php", "{\"seller\":\"" + store + "\",\"design\":\"Fidèles\",\"comment\":\"Clients fidèles\","
                + "\"min\":10,\"max\":50}"));
        String client = consumerWhoScanned(name + "-eva", profile + "%7C" + caisse);
        post("scan_process.php?ref_usr=" + client + "&ref_qr=" + profile + "%7C" + caisse, "{}");
        post("register_store_rating.php", "{\"user\":\"" + client + "\",\"store\":\"" + store + "\",\"caisse\":\"" + caisse
                + "\",\"profil\":\"" + profile + "\",\"note\":4,\"comment\":\"Très bon accueil\"}");
        return new String[] {store, caisse, profile};
    }

    static void logInStore(String mail) throws Exception {
        StartTest.logIn(mail, "secret");
        waitFor(DashboardForm.class);
    }

    /** Replaces the text of the field that shows the given text. */
    static void retype(String shown, String text) throws Exception {
        d.b.x.a1 field = find(d.b.x.a1.class, f -> shown.equals(f.a()), "field " + shown);
        onEdt(() -> {
            field.u(text);
            return null;
        });
    }

    // ------------------------------------------------------------------------------ 45

    @Test
    public void dashboardCountsReviewsClientsAndScans() throws Exception {
        storeWithAClient("st45");
        logInStore("st45@example.org");
        waitForText("1\nAvis\n1\nWoweurs\n2\nScans");
    }

    // ------------------------------------------------------------------------------ 46

    @Test
    public void categoryIsCreatedRenamedAndGivenAPicture() throws Exception {
        String store = registerStore("st46@example.org");
        logInStore("st46@example.org");
        pressIcon('\ue145');
        waitFor(CategoryPage.class);
        type("Catégorie", "Boissons");
        type("Description", "Jus et sodas");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("La catégorie a été enregistrée"));
        goBack();
        waitFor(DashboardForm.class);
        pressCard("Boissons");
        waitFor(CategoryPage.class);
        type("Catégorie", "Boissons fraîches");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        pickPicture(0xff0000, () -> pressIcon('\ue3b6'));
        waitFor(CategoryPage.class);
        goBack();
        waitFor(DashboardForm.class);
        waitForText("Boissons fraîches\nJus et sodas");
        String category = ask("get_store_cats.php?ref_store=" + store);
        assertEquals("Boissons fraîches", field(category, "design"));
        waitUntil(() -> field(ask("get_store_cats.php?ref_store=" + store), "vphoto").equals("2"), "the picture upload");
        assertPicture(field(ask("get_store_cats.php?ref_store=" + store), "str_photo"), 800, 562, 0xff0000);
    }

    // ------------------------------------------------------------------------------ 47

    /** A store with a category "Boulangerie", logged in with that category open. */
    static String openBakery(String name) throws Exception {
        String store = registerStore(name + "@example.org");
        post("add_p_cat.php", "{\"seller\":\"" + store + "\",\"design\":\"Boulangerie\",\"comment\":\"Pains\"}");
        logInStore(name + "@example.org");
        pressCard("Boulangerie");
        waitFor(CategoryPage.class);
        return store;
    }

    @Test
    public void productIsAddedToItsCategoryAndEdited() throws Exception {
        String store = openBakery("st47");
        pressIcon('\ue145');
        waitFor(OfferEditPage.class);
        type("Désignation", "Baguette");
        type("Prix", "1.2");
        retype("Description du produit...", "Croustillante");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("L'article a été enregistré"));
        goBack();
        waitFor(CategoryPage.class);
        waitForText("Baguette\nCroustillante\n€ 1.2");
        pressCard("Baguette");
        waitFor(OfferEditPage.class);
        type("Prix", "1.35");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        goBack();
        waitFor(CategoryPage.class);
        waitForText("€ 1.35");
        assertEquals("1.35", field(ask("get_selected_store_products.php?ref_store=" + store), "price"));
    }

    @Test
    public void productPriceMustBeANumber() throws Exception {
        String store = openBakery("st47b");
        pressIcon('\ue145');
        waitFor(OfferEditPage.class);
        type("Désignation", "Brioche");
        type("Prix", "deux euros");
        pressIcon('\ue5ca');
        answerDialog();
        waitFor(OfferEditPage.class);
        waitForText("Le prix doit être un nombre positif");
        // The product is still saved, with the price it had.
        assertEquals("300", field(ask("get_selected_store_products.php?ref_store=" + store), "price"));
    }

    // ------------------------------------------------------------------------------ 48

    @Test
    public void cashRegistersAreAddedEditedAndDeleted() throws Exception {
        String store = registerStore("st48@example.org");
        logInStore("st48@example.org");
        openMenuEntry("Caisses");
        waitFor(CashRegisterView.class);
        waitForText("Aucune caisse enregistrée.");
        pressIcon('\ue145');
        waitFor(DeleteRegisterDialog.class);
        type("Designation", "Caisse 1");
        type("Description", "Entrée du magasin");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("La caisse a été enregistrée"));
        waitFor(CashRegisterView.class);
        waitForText("Caisse 1\nEntrée du magasin");
        press("Editer");
        waitFor(DeleteRegisterDialog.class);
        type("Designation", "Caisse rapide");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        goBack();
        waitFor(CashRegisterView.class);
        waitForText("Caisse rapide");
        pressIcon('\ue92b');
        assertTrue(answerWith("Continuer").contains("Cet enregistrement de Caisse sera supprimé"));
        waitFor(CashRegisterView.class);
        waitUntil(() -> !describe().contains("Caisse rapide"), "the register gone");
        assertEquals("[]", ask("get_store_caisse.php?ref_store=" + store));
    }

    // ------------------------------------------------------------------------------ 49

    @Test
    public void scansOfACashRegisterShowTheirClients() throws Exception {
        storeWithAClient("st49");
        logInStore("st49@example.org");
        openMenuEntry("Caisses");
        waitFor(CashRegisterView.class);
        press("Clients");
        waitFor(QrScanListForm.class);
        String today = date(0);
        waitForText("Fidèles\n" + today);
        assertTrue(describe().contains("st49-eva"));
        assertEquals(2, describe().split(today, -1).length - 1);
    }

    // ------------------------------------------------------------------------------ 50

    static void openClientProfiles(String name) throws Exception {
        logInStore(name + "@example.org");
        openMenuEntry("Profils Client");
        waitFor(ClientProfilesScreen.class);
    }

    @Test
    public void clientProfileIsAddedAndEdited() throws Exception {
        String store = registerStore("st50@example.org");
        openClientProfiles("st50");
        pressIcon('\ue145');
        waitFor(ClientProfileScreen.class);
        type("Designation", "Fidèles");
        type("Achat minimum", "10");
        type("Achat maximum", "50");
        type("Description", "Clients fidèles");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Le profil client a été enregistré"));
        waitFor(ClientProfilesScreen.class);
        waitForText("Fidèles\nClients fidèles\nAchat de\n€ 10.0\nà\n€ 50.0");
        press("Editer");
        waitFor(ClientProfileScreen.class);
        type("Achat maximum", "80");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        goBack();
        waitFor(ClientProfilesScreen.class);
        waitForText("€ 80.0");
        assertEquals("80", field(ask("get_store_qr.php?ref_store=" + store), "max"));
    }

    @Test
    public void clientProfileBracketMustBeNumbers() throws Exception {
        String store = storeWithAClient("st50b")[0];
        openClientProfiles("st50b");
        press("Editer");
        waitFor(ClientProfileScreen.class);
        type("Achat maximum", "cent");
        pressIcon('\ue5ca');
        answerDialog();
        waitFor(ClientProfileScreen.class);
        waitForText("Le coût maximum d'achat doit être un nombre positif");
        assertEquals("50", field(ask("get_store_qr.php?ref_store=" + store), "max"));
    }

    // ------------------------------------------------------------------------------ 51

    @Test
    public void consumersWhoScannedAProfileAreListed() throws Exception {
        String profile = storeWithAClient("st51")[2];
        consumerWhoScanned("st51-bob", profile);
        openClientProfiles("st51");
        press("Clients");
        waitFor(ConsumerListScreen2.class);
        waitForText("2\nst51-eva");
        waitForText("1\nst51-bob");
    }

    // ------------------------------------------------------------------------------ 52

    @Test
    public void lotIsCreatedForAClientProfileAndEdited() throws Exception {
        String profile = storeWithAClient("st52")[2];
        openClientProfiles("st52");
        pressIcon('\ue82d');
        waitFor(LotsForm.class);
        waitForText("Aucun lot en cours.");
        pressIcon('\ue145');
        waitFor(GameCreationPage.class);
        type("Désignation du jeu", "Panier garni");
        type("Description du jeu", "Un panier de produits locaux");
        List<d.b.x.r1.k> dates = new ArrayList<>();
        for (d.b.x.n c : components()) {
            if (c instanceof d.b.x.r1.k) {
                dates.add((d.b.x.r1.k) c);
            }
        }
        onEdt(() -> {
            dates.get(0).J8(new Date(System.currentTimeMillis() - DAY));
            dates.get(1).J8(new Date(System.currentTimeMillis() + 7 * DAY));
            return null;
        });
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Le lot a été enregistré"));
        waitFor(LotsForm.class);
        waitForText("Panier garni\nUn panier de produits locaux\nDu\n" + date(-1) + "\nau\n" + date(7) + "\n0 joueur");
        // The consumers of the store hear of it.
        assertTrue(inbox("st52-eva-phone").contains("a ajouté \\nun nouveau lot à gagner"));
        press("Editer");
        waitFor(GameCreationPage.class);
        type("Désignation du jeu", "Grand panier garni");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        pickPicture(0xff0000, () -> pressIcon('\uf196'));
        waitFor(GameCreationPage.class);
        goBack();
        waitFor(LotsForm.class);
        waitForText("Grand panier garni");
        String lots = ask("get_store_current_games.php?ref_qr=" + profile);
        assertEquals("Grand panier garni", field(lots, "design"));
        waitUntil(() -> field(ask("get_store_current_games.php?ref_qr=" + profile), "vphoto").equals("2"), "the picture upload");
        assertPicture(field(ask("get_store_current_games.php?ref_qr=" + profile), "str_photo"), 800, 562, 0xff0000);
    }

    // ------------------------------------------------------------------------------ 53

    @Test
    public void drawPicksAWinnerAmongThePlayersAndTellsThem() throws Exception {
        String[] s = storeWithAClient("st53");
        post("add_store_game.php", "{\"owner\":\"" + s[2] + "\",\"seller\":\"" + s[0] + "\",\"design\":\"Panier garni\","
                + "\"comment\":\"Produits locaux\",\"start_date\":\"" + date(-1) + "\",\"end_date\":\"" + date(7) + "\"}");
        consumerWhoScanned("st53-ana", s[2]);
        consumerWhoScanned("st53-bob", s[2]);
        openClientProfiles("st53");
        pressIcon('\ue82d');
        waitFor(LotsForm.class);
        press("2 joueurs");
        waitFor(ConsumerListScreen.class);
        waitForText("st53-bob");
        d.b.x.f draw = (d.b.x.f) components().stream().filter(c -> "Tirage au sort".equals(text(c))).findFirst().get();
        assertTrue(draw.isEnabled());
        press("Tirage au sort");
        waitFor(WinnerForm.class);
        String winner = describe().contains("st53-ana") ? "st53-ana" : "st53-bob";
        String other = winner.equals("st53-ana") ? "st53-bob" : "st53-ana";
        assertTrue(describe().contains("Panier garni"));
        assertTrue(inbox(winner + "-phone")
                .contains("Vous êtes l'heureux gagnant du lot: Panier garni, sponsorisé par : Chez st53"));
        assertTrue(inbox(other + "-phone").contains("Félicitations à " + winner));
    }

    // ------------------------------------------------------------------------------ 54

    @Test
    public void voucherIsAcceptedOnceThenShownAsUsed() throws Exception {
        start();
        String issuer = ref(post("register_manuf.php", "{\"mail\":\"st54-bons@example.org\",\"mdp\":\"x\",\"company_name\":\"Bons Lyon\"}"));
        post("add_issuer.php", "{\"seller\":\"" + issuer + "\",\"design\":\"Mairie de Lyon\"}");
        String voucher = ref(post("add_voucher.php", "{\"seller\":\"" + issuer + "\",\"design\":\"Bon de 20\"}"));
        String batch = ref(post("add_voucher_qr_production.php?bart=" + voucher + "&bart_design=Bon+de+20&bentite=Mairie+de+Lyon&dprod="
                + date(-1) + "&dexp=" + date(30) + "&bqte=1&ppr=20&crcy=EUR", "{}"));
        String code = ref(ask("get_voucher_codes.php?ref_v=" + batch));
        registerStore("st54@example.org");
        logInStore("st54@example.org");
        System.setProperty("wewe.scan", code);
        try {
            press("Bon d'achat");
            waitFor(IssuerScanPanel.class);
            waitForText("BON D'ACHAT\nBon de 20\nVALIDE");
            assertTrue(describe().contains("De la part de :\nMairie de Lyon"));
            pressIcon('\ue85c');
            waitFor(DashboardForm.class);
            press("Bon d'achat");
            waitFor(IssuerScanPanel.class);
            waitForText("Bon de 20\nDEJA UTILISE");
        } finally {
            System.clearProperty("wewe.scan");
        }
    }

    // ------------------------------------------------------------------------------ 55, 56

    @Test
    public void reviewsOfTheStoreAreListed() throws Exception {
        storeWithAClient("st55");
        logInStore("st55@example.org");
        press("Avis");
        waitFor(ReviewsPanel.class);
        waitForText("Parfait\nFidèles\nCaisse 1\n" + date(0));
        assertTrue(describe().contains("st55-eva\nTrès bon accueil"));
    }

    @Test
    public void scansOfTheStoreAreListed() throws Exception {
        storeWithAClient("st56");
        logInStore("st56@example.org");
        press("Scans");
        waitFor(QrScanPage.class);
        waitForText("Fidèles\nCaisse 1\n" + date(0));
        assertEquals(2, describe().split("st56-eva", -1).length - 1);
    }

    // ------------------------------------------------------------------------------ 57

    @Test
    public void statisticsPagesShowTheStoresFigures() throws Exception {
        String store = storeWithAClient("st57")[0];
        logInStore("st57@example.org");
        openMenuEntry("Statistiques");
        waitFor(StatsScreen.class);
        String[][] pages = {{"Nombre de scans", "nbreCustomerScan.php", "Nombre total de scans : 2"},
            {"Ages des clients", "agesStoreCustomers.php", "Âges des clients"},
            {"Origines des clients", "originesCustomers.php", "Origines des clients"}};
        for (String[] page : pages) {
            pressCard(page[0]);
            waitUntil(() -> !(current() instanceof StatsScreen), page[0]);
            d.b.f.u browser = (d.b.f.u) components().stream().filter(c -> c instanceof d.b.f.u).findFirst().get();
            String url = onEdt(browser::getURL);
            assertEquals(MainScreen.phpBaseUrl + page[1] + "?rmanuf=" + store, url);
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains(page[2]));
            }
            goBack();
            waitFor(StatsScreen.class);
        }
    }

    // ------------------------------------------------------------------------------ 58

    @Test
    public void storeProfileIsSavedWithItsLogoAndBackground() throws Exception {
        registerStore("st58@example.org");
        logInStore("st58@example.org");
        openMenuEntry("Mon profil");
        waitFor(StoreProfileForm.class);
        retype("Chez st58", "Chez Léa");
        type("Slogan", "Le goût du terroir");
        type("Téléphone", "0102030405");
        press("Enregistrer");
        assertTrue(answerDialog().contains("Vos informations ont été mises à jour"));
        pickPicture(0xff0000, () -> pressUiid("Container"));
        waitFor(StoreProfileForm.class);
        pickPicture(0xff0000, () -> press("Editer le fond"));
        waitFor(StoreProfileForm.class);
        waitUntil(() -> field(ask("wewe_login2.php?umail=st58@example.org&upwd=secret"), "vcover").equals("1"), "the background upload");
        String account = ask("wewe_login2.php?umail=st58@example.org&upwd=secret");
        assertEquals("Chez Léa", field(account, "company_name"));
        assertEquals("Le goût du terroir", field(account, "tagline"));
        assertEquals("0102030405", field(account, "phone"));
        assertPicture(field(account, "str_logo"), 512, 512, 0xff0000);
        assertPicture(field(account, "str_cover"), 750, 295, 0xff0000);
    }
}
