/*
 * Drives store accounts through the app's screens and checks the results on screen and in the
 * server rows fetched with ask. Fixtures are built from chained steps: a new store, then
 * registers, client profiles and lots made through the UI, then consumers who scan the store's QR
 * from their own login, after which the test logs back in as the store. storeWithAClient gives a
 * store whose single client has two scans and one review. readOnlyStore builds that fixture once
 * and shares it, so the tests that use it must only read. Each action is followed by waitFor,
 * answerDialog or waitUntil because screens and server writes complete asynchronously.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static com.lanteno.wewe.guis.StoreSteps.*;
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Store jobs: dashboard counters, product categories and products, cash registers and their
 * scans, client profiles with their consumers, lots and draws, voucher scans, reviews, scans,
 * statistics and the store profile.
 */
public class StoreJobsTest {

    /** Registers a consumer "<name>" and logs in on their phone (phone(name)); returns the reference. */
    static String consumerOnPhone(String name) throws Exception {
        // The mail is the name followed by @example.org, and the reference returned is the one
        // logInAs gives.
        newConsumer(name + "@example.org");
        return logInAs(name + "@example.org");
    }

    /** A consumer "<name>" who scans the code with the app (joining the lots open on it). */
    static void consumerWhoScanned(String name, String code) throws Exception {
        consumerOnPhone(name);
        ConsumerSteps.scanned(code);
    }

    /**
     * A store "Chez <name>" with a cash register "Caisse 1" and a client profile "Fidèles"
     * (10..50), whose consumer "<name>-eva" scanned their QR twice, rating the store once;
     * returns the store, register and profile. Ends logged in as that consumer.
     */
    static String[] storeWithAClient(String name) throws Exception {
        // The returned array is ordered store, register, profile; callers take [0] for the store
        // and [2] for the profile.
        String store = newStore(name);
        String caisse = cashRegister("Caisse 1", "Entrée");
        String profile = clientProfile("Fidèles", "Clients fidèles", "10", "50");
        // The consumer scans and rates with the same storeQr(profile, caisse) code, so the scan
        // and the review are both tied to Fidèles and Caisse 1.
        consumerWhoScanned(name + "-eva", storeQr(profile, caisse));
        ConsumerSteps.rateStore(storeQr(profile, caisse), "Parfait", "Très bon accueil");
        return new String[] {store, caisse, profile};
    }

    /**
     * This stays null until the first readOnlyStore call and then holds the shared fixture for the
     * rest of the class.
     */
    private static String[] shared;

    /**
     * storeWithAClient("st-read"), made once for the tests that only read it (45, 49, 55, 56, 57);
     * logs in as that store.
     */
    static synchronized String[] readOnlyStore() throws Exception {
        // The method is synchronized, so concurrent callers cannot build the fixture twice; the
        // login below runs on every call because the fixture ends logged in as the consumer and
        // other tests change the login.
        if (shared == null) {
            shared = storeWithAClient("st-read");
        }
        logInStore("st-read");
        return shared;
    }

    static void logInStore(String name) throws Exception {
        logInAs(name + "@example.org");
    }

    @Test
    public void dashboardCountsReviewsClientsAndScans() throws Exception {
        readOnlyStore();
        // The dashboard counters must read 1 review, 1 client and 2 scans, in that order, each
        // number above its label.
        waitForText("1\nAvis\n1\nWoweurs\n2\nScans");
    }

    @Test
    public void categoryIsCreatedRenamedAndGivenAPicture() throws Exception {
        String store = newStore("st46");
        category("Boissons", "Jus et sodas");
        pressCard("Boissons");
        waitFor(CategoryPage.class);
        type("Catégorie", "Boissons fraîches");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        pickPicture(0xff0000, () -> pressIcon('\ue3b6'));
        waitFor(CategoryPage.class);
        goBack();
        waitFor(DashboardForm.class);
        // Returning to the dashboard must show the new name with the description under it.
        waitForText("Boissons fraîches\nJus et sodas");
        // the category tiles are laid out in their own grid, the dashboard itself stays a column
        d.b.x.y dashboard = current();
        assertFalse(onEdt(() -> dashboard.L9().getLayout()) instanceof d.b.x.n1.d_2);
        String category = ask("get_store_cats.php?ref_store=" + store);
        assertEquals("Boissons fraîches", field(category, "design"));
        // After one upload on an existing category the counter is expected at 2; it is polled
        // because the upload finishes later.
        waitUntil(() -> field(ask("get_store_cats.php?ref_store=" + store), "vphoto").equals("2"), "the picture upload");
        assertPicture(field(ask("get_store_cats.php?ref_store=" + store), "str_photo"), 800, 562, 0xff0000);
    }

    @Test
    public void productIsAddedToItsCategoryAndEdited() throws Exception {
        String store = newStore("st47");
        category("Boulangerie", "Pains");
        product("Boulangerie", "Baguette", "1.2", "Croustillante");
        pressCard("Boulangerie");
        waitFor(CategoryPage.class);
        // The card shows name, description and the price with a "€ " prefix, as typed.
        waitForText("Baguette\nCroustillante\n€ 1.2");
        pressCard("Baguette");
        waitFor(OfferEditPage.class);
        type("Prix", "1.35");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        goBack();
        waitFor(CategoryPage.class);
        waitForText("€ 1.35");
        // The server keeps the price as typed, "1.35".
        assertEquals("1.35", field(ask("get_selected_store_products.php?ref_store=" + store), "price"));
    }

    @Test
    public void productPriceMustBeANumber() throws Exception {
        String store = newStore("st47b");
        category("Boulangerie", "Pains");
        pressCard("Boulangerie");
        waitFor(CategoryPage.class);
        pressIcon('\ue145');
        waitFor(OfferEditPage.class);
        type("Désignation", "Brioche");
        // A non-numeric price must be refused: the form stays open with the message, and no
        // product named Brioche reaches the server.
        type("Prix", "deux euros");
        pressIcon('\ue5ca');
        waitFor(OfferEditPage.class);
        waitForText("Le prix doit être un nombre positif");
        assertFalse(ask("get_selected_store_products.php?ref_store=" + store).contains("Brioche"));
    }

    @Test
    public void cashRegistersAreAddedEditedAndDeleted() throws Exception {
        String store = newStore("st48");
        openMenuEntry("Caisses");
        waitFor(CashRegisterView.class);
        waitForText("Aucune caisse enregistrée.");
        goBack();
        waitFor(DashboardForm.class);
        cashRegister("Caisse 1", "Entrée du magasin");
        openMenuEntry("Caisses");
        waitFor(CashRegisterView.class);
        waitForText("Caisse 1\nEntrée du magasin");
        press("Editer");
        // Editer opens the DeleteRegisterDialog screen, which holds the Designation field edited
        // here.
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
        // With the only register deleted, the server must answer an empty JSON array.
        assertEquals("[]", ask("get_store_caisse.php?ref_store=" + store));
    }

    @Test
    public void scansOfACashRegisterShowTheirClients() throws Exception {
        readOnlyStore();
        openMenuEntry("Caisses");
        waitFor(CashRegisterView.class);
        press("Clients");
        waitFor(QrScanListForm.class);
        String today = date(0);
        waitForText("Fidèles\n" + today);
        assertTrue(describe().contains("st-read-eva"));
        // split with limit -1 keeps trailing empty pieces, so a date at the very end is still
        // counted; a text holding the date twice splits into 3 pieces, which gives 2, one for each
        // scan.
        assertEquals(2, describe().split(today, -1).length - 1);
    }

    @Test
    public void clientProfileIsAddedAndEdited() throws Exception {
        String store = newStore("st50");
        clientProfile("Fidèles", "Clients fidèles", "10", "50");
        openClientProfiles();
        // The bracket is typed as 10 and 50 but shown with one decimal, as € 10.0 and € 50.0.
        waitForText("Fidèles\nClients fidèles\nAchat de\n€ 10.0\nà\n€ 50.0");
        press("Editer");
        waitFor(ClientProfileScreen.class);
        type("Achat maximum", "80");
        pressIcon('\ue5ca');
        assertTrue(answerDialog().contains("Les modifications ont été enregistrées"));
        goBack();
        waitFor(ClientProfilesScreen.class);
        waitForText("€ 80.0");
        // The server keeps the maximum as typed, "80", not in the shown form 80.0.
        assertEquals("80", field(ask("get_store_qr.php?ref_store=" + store), "max"));
    }

    @Test
    public void clientProfileBracketMustBeNumbers() throws Exception {
        String store = newStore("st50b");
        clientProfile("Fidèles", "Clients fidèles", "10", "50");
        openClientProfiles();
        press("Editer");
        waitFor(ClientProfileScreen.class);
        type("Achat maximum", "cent");
        pressIcon('\ue5ca');
        waitFor(ClientProfileScreen.class);
        waitForText("Le coût maximum d'achat doit être un nombre positif");
        // After the refused save the stored maximum must still be the original 50.
        assertEquals("50", field(ask("get_store_qr.php?ref_store=" + store), "max"));
    }

    @Test
    public void consumersWhoScannedAProfileAreListed() throws Exception {
        String profile = storeWithAClient("st51")[2];
        // Bob scans the profile reference directly, without a register, and the test then logs
        // back in as the store because the fixture ends as a consumer.
        consumerWhoScanned("st51-bob", profile);
        logInStore("st51");
        openClientProfiles();
        press("Clients");
        waitFor(ConsumerListScreen2.class);
        // Each consumer is listed with their count above the name: 2 for st51-eva and 1 for
        // st51-bob.
        waitForText("2\nst51-eva");
        waitForText("1\nst51-bob");
    }

    @Test
    public void lotIsCreatedForAClientProfileAndEdited() throws Exception {
        String profile = storeWithAClient("st52")[2];
        logInStore("st52");
        openClientProfiles();
        openLots("Fidèles");
        waitForText("Aucun lot en cours.");
        goBack();
        waitFor(ClientProfilesScreen.class);
        goBack();
        waitFor(DashboardForm.class);
        // The lot runs from yesterday (offset -1) to 7 days ahead.
        lot("Fidèles", "Panier garni", "Un panier de produits locaux", -1, 7);
        // The consumers of the store hear of it.
        waitUntil(() -> inbox(phone("st52-eva")).contains("a ajouté \\nun nouveau lot à gagner"), "the news of the lot");
        openClientProfiles();
        openLots("Fidèles");
        // The store's only consumer scanned before the lot was created, and the lot must show 0
        // players.
        waitForText("Panier garni\nUn panier de produits locaux\nDu\n" + date(-1) + "\nau\n" + date(7) + "\n0 joueur");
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

    @Test
    public void drawPicksAWinnerAmongThePlayersAndTellsThem() throws Exception {
        newStore("st53");
        String profile = clientProfile("Fidèles", "Clients fidèles", "10", "50");
        lot("Fidèles", "Panier garni", "Produits locaux", -1, 7);
        // Both consumers scan after the lot exists, so the draw has two players to choose between.
        consumerWhoScanned("st53-ana", profile);
        consumerWhoScanned("st53-bob", profile);
        logInStore("st53");
        String shown = drawWinner("Fidèles", "Panier garni");
        // The winner is not fixed, so it is read from the shown result and the other player is
        // derived from it.
        String winner = shown.contains("st53-ana") ? "st53-ana" : "st53-bob";
        String other = winner.equals("st53-ana") ? "st53-bob" : "st53-ana";
        assertTrue(shown.contains("Panier garni"));
        // The winner's message names the lot and the sponsoring store, Chez st53; the other
        // player's message congratulates the winner by name.
        waitUntil(() -> inbox(phone(winner)).contains("Vous êtes l'heureux gagnant du lot: Panier garni, sponsorisé par : Chez st53")
                && inbox(phone(other)).contains("Félicitations à " + winner), "the announcements");
        // a lot with a single player: the winner is told, though there is no one else to tell
        newStore("st53b");
        String alone = clientProfile("Seuls", "Un seul client", "10", "50");
        lot("Seuls", "Panier solo", "Produits locaux", -1, 7);
        consumerWhoScanned("st53-cleo", alone);
        logInStore("st53b");
        drawWinner("Seuls", "Panier solo");
        waitUntil(() -> inbox(phone("st53-cleo")).contains("Vous êtes l'heureux gagnant du lot: Panier solo"), "the winner's message");
    }

    @Test
    public void voucherIsAcceptedOnceThenShownAsUsed() throws Exception {
        PublishSteps.logInVoucherIssuer();
        PublishSteps.issuingEntity("Mairie st54");
        PublishSteps.voucherType("Bon st54", "Bon de 20 euros");
        // A batch of one code valid from yesterday to 30 days ahead, worth 20.
        String batch = PublishSteps.batch("Bon st54", "Mairie st54", -1, 30, 1, "20");
        String code = PublishSteps.voucherCodes(batch).get(0);
        newStore("st54");
        // The first scan accepts the code and shows the type and issuer; the second scan of the
        // same code must report it as already used.
        String shown = scanVoucher(code);
        assertTrue(shown, shown.contains("BON D'ACHAT\nBon st54\nVALIDE"));
        assertTrue(shown, shown.contains("De la part de :\nMairie st54"));
        assertTrue(scanVoucher(code).contains("Bon st54\nDEJA UTILISE"));
        // A code the issuer never printed.
        assertTrue(scanVoucher("BON-INCONNU").contains("ne correspond à aucun bon d'achat"));
    }

    @Test
    public void reviewsOfTheStoreAreListed() throws Exception {
        readOnlyStore();
        press("Avis");
        waitFor(ReviewsPanel.class);
        // Each review row shows the title, the profile, the register and the date of the review.
        waitForText("Parfait\nFidèles\nCaisse 1\n" + date(0));
        assertTrue(describe().contains("st-read-eva\nTrès bon accueil"));
    }

    @Test
    public void scansOfTheStoreAreListed() throws Exception {
        readOnlyStore();
        press("Scans");
        waitFor(QrScanPage.class);
        waitForText("Fidèles\nCaisse 1\n" + date(0));
        // The consumer's name must appear exactly twice, once for each scan, counted with the same
        // split method.
        assertEquals(2, describe().split("st-read-eva", -1).length - 1);
    }

    @Test
    public void statisticsPagesShowTheStoresFigures() throws Exception {
        String store = readOnlyStore()[0];
        openMenuEntry("Statistiques");
        waitFor(StatsScreen.class);
        // Each row holds the card label, the PHP page expected behind it, and a text that page
        // must contain.
        String[][] pages = {{"Nombre de scans", "nbreCustomerScan.php", "Nombre total de scans : 2"},
            {"Ages des clients", "agesStoreCustomers.php", "Âges des clients"},
            {"Origines des clients", "originesCustomers.php", "Origines des clients"}};
        for (String[] page : pages) {
            pressCard(page[0]);
            // The wait is for any screen other than StatsScreen, since the page opens on a screen
            // of its own.
            waitUntil(() -> !(current() instanceof StatsScreen), page[0]);
            d.b.f.u browser = (d.b.f.u) components().stream().filter(c -> c instanceof d.b.f.u).findFirst().get();
            String url = onEdt(browser::getURL);
            // The URL must be phpBaseUrl plus the page plus ?rmanuf= and the store reference.
            assertEquals(MainScreen.phpBaseUrl + page[1] + "?rmanuf=" + store, url);
            // The page is then fetched directly and decoded as UTF-8, so its content is checked
            // apart from how the app renders it.
            try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains(page[2]));
            }
            goBack();
            waitFor(StatsScreen.class);
        }
    }

    @Test
    public void storeProfileIsSavedWithItsLogoAndBackground() throws Exception {
        newStore("st58");
        openMenuEntry("Mon profil");
        waitFor(StoreProfileForm.class);
        // retype replaces the default name Chez st58 that the store got at registration.
        retype("Chez st58", "Chez Léa");
        type("Slogan", "Le goût du terroir");
        type("Téléphone", "0102030405");
        press("Enregistrer");
        assertTrue(answerDialog().contains("Vos informations ont été mises à jour"));
        // The logo is picked by pressing the component with UIID Container, and the background
        // through its own button.
        pickPicture(0xff0000, () -> pressUiid("Container"));
        waitFor(StoreProfileForm.class);
        pickPicture(0xff0000, () -> press("Editer le fond"));
        waitFor(StoreProfileForm.class);
        // The account row is read back through the login endpoint, using the password the server
        // mailed to the store.
        String login = "wewe_login2.php?umail=st58@example.org&upwd=" + mailedPassword("st58@example.org");
        waitUntil(() -> field(ask(login), "vcover").equals("1"), "the background upload");
        String account = ask(login);
        assertEquals("Chez Léa", field(account, "company_name"));
        assertEquals("Le goût du terroir", field(account, "tagline"));
        assertEquals("0102030405", field(account, "phone"));
        // The logo is expected at 512 by 512 and the cover at 750 by 295, both in the picked
        // colour.
        assertPicture(field(account, "str_logo"), 512, 512, 0xff0000);
        assertPicture(field(account, "str_cover"), 750, 295, 0xff0000);
    }
}
