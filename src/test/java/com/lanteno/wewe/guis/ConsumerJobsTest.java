package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * A consumer's jobs: scanning codes and reviewing, nearby stores and their products, lots to win
 * and archived lots, partner brands and their products, and the consumer's own profile. Stores,
 * brands, campaigns and lots are set up through the backend scripts the store and manufacturer
 * screens call; names are unique per test, as the tests of this class share one backend.
 */
public class ConsumerJobsTest {

    @After
    public void noPresetScan() {
        System.clearProperty("wewe.scan");
        System.clearProperty("wewe.camera");
    }

    // ------------------------------------------------------------------ set-up data

    static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    static String consumer(String mail) throws Exception {
        return field(StartTest.registerConsumer(mail, "secret"), "reference");
    }

    static String store(String mail, String name, String sector, double lon, double lat) throws Exception {
        start();
        return field(post("register_store.php", "{\"mail\":\"" + mail + "\",\"mdp\":\"secret\",\"company_name\":\"" + name
                + "\",\"first_name\":\"Léa\",\"last_name\":\"Roy\",\"category\":\"store\",\"sector\":\"" + sector
                + "\",\"adr\":\"1 rue Haute\",\"ville\":\"Lyon\",\"currency\":\"EUR\",\"opening_hours\":\"9h-19h\","
                + "\"pos_x\":\"" + lon + "\",\"pos_y\":\"" + lat + "\"}"), "reference");
    }

    /** A lot offered on a store's client profile or on a manufacturer's product. */
    static String lot(String seller, String on, String title, int endsIn) throws Exception {
        return field(post("add_store_game.php", "{\"seller\":\"" + seller + "\",\"owner\":\"" + on + "\",\"design\":\"" + title
                + "\",\"comment\":\"Un lot à gagner\",\"start_date\":\"" + day(-2) + "\",\"end_date\":\"" + day(endsIn) + "\"}"),
                "reference");
    }

    /** A client profile (the store QR code at the till), with one lot running on it. */
    static String storeQrWithLot(String store, String design, String lot) throws Exception {
        String qr = field(post("add_store_qr.php", "{\"seller\":\"" + store + "\",\"design\":\"" + design
                + "\",\"comment\":\"Clients fidèles\",\"min\":\"10\",\"max\":\"50\"}"), "reference");
        lot(store, qr, lot, 10);
        return qr;
    }

    static String category(String store, String design) throws Exception {
        return field(post("add_p_cat.php", "{\"seller\":\"" + store + "\",\"design\":\"" + design + "\",\"comment\":\"\"}"), "reference");
    }

    static void storeArticle(String store, String category, String design, String price) throws Exception {
        post("add_store_art.php", "{\"seller\":\"" + store + "\",\"pcat\":\"" + category + "\",\"design\":\"" + design
                + "\",\"comment\":\"Fait maison\",\"price\":\"" + price + "\",\"unit\":\"pc\",\"quantity\":\"1\"}");
    }

    /** A manufacturer's brand, one product of it, and a running campaign on it with one support. */
    static String[] brandWithSupport(String mail, String brand, String product) throws Exception {
        start();
        String manuf = field(post("register_manuf.php", "{\"mail\":\"" + mail + "\",\"mdp\":\"secret\",\"company_name\":\""
                + brand + " SA\",\"category\":\"manufacturer\"}"), "reference");
        String mark = field(post("add_brand.php", "{\"seller\":\"" + manuf + "\",\"design\":\"" + brand + "\",\"comment\":\"\"}"), "reference");
        String art = field(post("add_manuf_art.php", "{\"seller\":\"" + manuf + "\",\"pcat\":\"" + mark + "\",\"design\":\"" + product
                + "\",\"comment\":\"Farine fine\",\"category\":\"Épicerie\",\"unit\":\"kg\",\"quantity\":\"1\"}"), "reference");
        String campaign = field(post("add_pub.php", "{\"seller\":\"" + manuf + "\",\"art\":\"" + art + "\",\"design\":\"Campagne "
                + product + "\",\"comment\":\"Goûtez " + product + "\",\"start_date\":\"" + day(-2) + "\",\"end_date\":\"" + day(20) + "\"}"),
                "reference");
        String support = field(post("add_pub_qr.php", "{\"pub\":\"" + campaign + "\",\"design\":\"Flyer\"}"), "reference");
        return new String[] {manuf, mark, art, support};
    }

    /** What a scan of the code sends, as setup for the jobs that follow a scan. */
    static void scanned(String consumer, String code) throws Exception {
        post("scan_process.php?ref_usr=" + consumer + "&ref_qr=" + code + "&usr_long=4.8&usr_lat=45.7", "");
    }

    static void logInAs(String mail) throws Exception {
        StartTest.logIn(mail, "secret");
        waitFor(DashboardForm.class);
    }

    // ------------------------------------------------------------------ driver steps

    /** Whether the component showing this text, and every container around it, is visible. */
    static boolean visible(String text) throws Exception {
        List<d.b.x.n> all = components();
        return onEdt(() -> {
            for (d.b.x.n c : all) {
                if (text.equals(AppDriver.text(c)) || c instanceof d.b.f.MultiButton && text.equals(((d.b.f.MultiButton) c).X8())) {
                    for (d.b.x.n p = c; p != null; p = p.getParent()) {
                        if (!p.isVisible() || p.isHidden()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            throw new AssertionError("no " + text);
        });
    }

    /** Types into the toolbar's search field and lets it filter, as typing does. */
    static void search(String hint, String text) throws Exception {
        type(hint, text);
        List<d.b.x.n> all = components();
        onEdt(() -> {
            for (d.b.x.n c : all) {
                if (c instanceof d.b.x.c1 && hint.equals(((d.b.x.c1) c).getHint())) {
                    ((d.b.x.c1) c).fireDataChanged(0, text.length());
                }
            }
            return null;
        });
        Thread.sleep(500);
    }

    // ------------------------------------------------------------------ 28-31 scans and reviews

    @Test
    public void scanningAStoreCodeEntersItsLotAndTheStoreReviewIsStored() throws Exception {
        String store = store("scan-store@example.org", "Chez Léa", "Boulangerie - Pâtisserie", 4.83, 45.76);
        String qr = storeQrWithLot(store, "Clients du matin", "Un panier garni");
        consumer("scan-ana@example.org");
        logInAs("scan-ana@example.org");
        System.setProperty("wewe.scan", qr);
        openMenuEntry("Scanner un QR Code");
        waitFor(ReviewPanel.class);
        waitForText("Un panier garni");
        press("Evaluez le service!");
        press("Satisfait");
        type("Rédigez un commentaire...", "Pain excellent");
        press("Soumettre");
        assertTrue(answerDialog().contains("Merci pour votre avis"));
        waitFor(DashboardForm.class);
        String ratings = post("get_store_ratings.php?ref_store=" + store, "");
        assertTrue(ratings, ratings.contains("\"note\":\"3\"") && ratings.contains("Pain excellent"));
    }

    @Test
    public void scanningAProductSupportShowsTheBrandAndStoresEachSubmittedReview() throws Exception {
        String[] b = brandWithSupport("scan-manuf@example.org", "Farinor", "Farine de blé");
        lot(b[0], b[2], "Un robot pâtissier", 10);
        consumer("scan-bea@example.org");
        logInAs("scan-bea@example.org");
        System.setProperty("wewe.scan", b[3]);
        openMenuEntry("Scanner un QR Code");
        waitFor(ReviewForm.class);
        waitForText("Un robot pâtissier");
        assertTrue(describe().contains("Farine de blé"));
        press("Evaluez nos produits/services!");
        press("J'adore");
        press("Soumettre");
        assertTrue(answerDialog().contains("Merci pour votre avis"));
        waitFor(ReviewForm.class);
        type("Rédigez un commentaire...", "Bien moulue");
        press("Soumettre");
        assertTrue(answerDialog().contains("Merci pour votre avis"));
        waitFor(DashboardForm.class);
        String reviews = post("get_reviews.php?ref_art=" + b[2], "");
        assertTrue(reviews, reviews.contains("\"avis\":\"\"") && reviews.contains("\"note\":\"10\",\"avis\":\"Bien moulue\""));
    }

    @Test
    public void recipeCodesOpenTheirVideoAndUnknownOrCancelledScansSayWhy() throws Exception {
        consumer("scan-cleo@example.org");
        logInAs("scan-cleo@example.org");
        System.setProperty("wewe.scan", "https://media.partner.example/farine_manioc.html");
        openMenuEntry("Scanner un QR Code");
        waitFor(RecipeVideoForm.class);
        waitForText("RECETTE FACILE");
        pressIcon('\ue85c');
        waitFor(DashboardForm.class);
        System.setProperty("wewe.scan", "AUCUN-CODE-CONNU");
        openMenuEntry("Scanner un QR Code");
        waitForText("ne correspond à aucun");
        logInAs("scan-cleo@example.org");
        System.clearProperty("wewe.scan");
        System.setProperty("wewe.camera", "cancel");
        openMenuEntry("Scanner un QR Code");
        assertTrue(answerDialog().contains("Scan du code annulé"));
    }

    // ------------------------------------------------------------------ 32-36 stores

    @Test
    public void nearbyStoresFilterBySectorAndSearchAndShowOnTheMap() throws Exception {
        store("near-a@example.org", "Fournil Dupain", "Boulangerie - Pâtisserie", 4.84, 45.75);
        store("near-b@example.org", "Pizzeria Nona", "Restauration", 4.85, 45.77);
        consumer("near-ana@example.org");
        logInAs("near-ana@example.org");
        openMenuEntry("Magasins partenaires");
        waitFor(NearbyStoresForm.class);
        waitForText("Pizzeria Nona");
        pressRow("Restauration");
        waitUntil(() -> !visible("Fournil Dupain") && visible("Pizzeria Nona"), "the Restauration stores alone");
        pressIcon('\ue8b6');
        search("Rechercher un magasin", "dupain");
        waitUntil(() -> visible("Fournil Dupain") && !visible("Pizzeria Nona"), "the stores matching dupain");
        pressIcon('\ue5c9');
        pressIcon('\ue896');
        waitUntil(() -> components().stream().anyMatch(c -> c instanceof d.b.k.d_2), "the map");
        d.b.k.d_2 map = (d.b.k.d_2) components().stream().filter(c -> c instanceof d.b.k.d_2).findFirst().get();
        d.b.k.d_2.Marker pin = map.getMarkers().stream().filter(m -> m.text.equals("Pizzeria Nona")).findFirst().get();
        d.b.x.t.e0().callSerially(() -> pin.onClick.H(new d.b.x.k1.a_2(pin)));
        waitForText("Restauration");
        press("Voir +");
        waitFor(ProductMenuForm.class);
        waitForText("Pizzeria Nona n'a pas encore ajouté ses produits");
    }

    @Test
    public void aStorePageListsItsProductsByCategoryAndOpensOneWithSimilarProducts() throws Exception {
        String store = store("page-store@example.org", "Épicerie Lune", "Supermarché - Épicerie", 4.80, 45.70);
        String drinks = category(store, "Boissons");
        storeArticle(store, drinks, "Jus de mangue", "2.5");
        storeArticle(store, drinks, "Thé glacé", "1.8");
        storeArticle(store, category(store, "Fruits"), "Ananas", "3");
        consumer("page-ana@example.org");
        logInAs("page-ana@example.org");
        openMenuEntry("Magasins partenaires");
        waitFor(NearbyStoresForm.class);
        pressRow("Épicerie Lune");
        waitFor(ProductMenuForm.class);
        waitForText("Jus de mangue");
        pressIcon('\ue8b6');
        search("Rechercher un produit", "ananas");
        waitUntil(() -> visible("Ananas") && !visible("Thé glacé"), "the products matching ananas");
        pressIcon('\ue5c9');
        d.b.x.j0<?> categories = (d.b.x.j0<?>) components().stream().filter(c -> c instanceof d.b.x.j0).findFirst().get();
        onEdt(() -> {
            categories.setSelectedIndex(1);
            categories.setSelectedIndex(0);
            return null;
        });
        waitUntil(() -> visible("Thé glacé") && !visible("Ananas"), "the drinks alone");
        press("Voir +");
        waitFor(OrderPage.class);
        waitForText("Produits similiaires");
        String page = describe();
        assertTrue(page, page.contains("EUR 2.5") && page.contains("Thé glacé") && !page.contains("Ananas"));
    }

    @Test
    public void theItineraryPageGetsTheUserAndStorePositions() throws Exception {
        store("route-store@example.org", "Bazar Soleil", "Services", 4.9, 45.8);
        consumer("route-ana@example.org");
        logInAs("route-ana@example.org");
        openMenuEntry("Magasins partenaires");
        waitFor(NearbyStoresForm.class);
        pressRow("Bazar Soleil");
        waitFor(ProductMenuForm.class);
        pressIcon('\ue55b');
        waitFor(ItineraryPanel.class);
        d.b.f.u page = (d.b.f.u) components().stream().filter(c -> c instanceof d.b.f.u).findFirst().get();
        String url = onEdt(page::getURL);
        assertTrue(url, url.contains("itineraire.php?u_lon=") && url.contains("&s_lon=4.9&s_lat=45.8"));
    }

    @Test
    public void theDashboardShowsTheStoresTheConsumerVisited() throws Exception {
        String store = store("visit-store@example.org", "Café Mira", "Restauration", 4.81, 45.71);
        String qr = storeQrWithLot(store, "Comptoir", "Un café offert");
        scanned(consumer("visit-ana@example.org"), qr);
        logInAs("visit-ana@example.org");
        pressRow("Café Mira");
        waitFor(ProductMenuForm.class);
        waitForText("n'a pas encore ajouté ses produits");
    }

    // ------------------------------------------------------------------ 37-40 lots

    /**
     * A consumer (and a second player) who scanned a store's client profile and a brand's support,
     * each with a lot; returns the two lots, their sellers, and what each lot is offered on.
     */
    static String[] playerOfAStoreAndABrand(String prefix) throws Exception {
        String store = store(prefix + "-store@example.org", "Marché " + prefix, "Autre", 4.8, 45.7);
        String qr = field(post("add_store_qr.php", "{\"seller\":\"" + store + "\",\"design\":\"Caisse 1\"}"), "reference");
        String storeLot = lot(store, qr, "Lot magasin " + prefix, 10);
        String[] b = brandWithSupport(prefix + "-manuf@example.org", "Marque " + prefix, "Produit " + prefix);
        String brandLot = lot(b[0], b[2], "Lot marque " + prefix, 10);
        String me = consumer(prefix + "-ana@example.org");
        scanned(me, qr);
        scanned(me, b[3]);
        scanned(consumer(prefix + "-bob@example.org"), qr);
        return new String[] {storeLot, brandLot, store, b[0], qr, b[2]};
    }

    @Test
    public void lotsToWinListTheStoresAndBrandsPlayedAndTheirLotsWithDetails() throws Exception {
        playerOfAStoreAndABrand("lots");
        logInAs("lots-ana@example.org");
        openMenuEntry("Les lots à gagner");
        waitFor(ConfirmPage.class);
        press("Marque lots");
        waitFor(ActiveLotsScreen.class);
        waitForText("Lot marque lots");
        logInAs("lots-ana@example.org");
        openMenuEntry("Les lots à gagner");
        waitFor(ConfirmPage.class);
        press("Marché lots");
        waitFor(LotsPanel2.class);
        waitForText("Lot magasin lots");
        press("Voir +");
        waitFor(WeweMenuForm.class);
        String details = describe();
        assertTrue(details, details.contains("Un lot à gagner") && details.contains("du " + day(-2) + " au " + day(10)));
    }

    @Test
    public void aLotsPlayersAreListedAndSearched() throws Exception {
        playerOfAStoreAndABrand("play");
        logInAs("play-ana@example.org");
        openMenuEntry("Les lots à gagner");
        waitFor(ConfirmPage.class);
        press("Marché play");
        waitFor(LotsPanel2.class);
        press("2 joueurs");
        waitFor(LotConsumersPanel.class);
        waitForText("play-bob");
        pressIcon('\ue8b6');
        search("Rechercher un joueur", "bob");
        waitUntil(() -> visible("play-bob") && !visible("play-ana"), "the players matching bob");
    }

    @Test
    public void archivedLotsShowTheirWinners() throws Exception {
        String[] lots = playerOfAStoreAndABrand("arch");
        for (int i = 0; i < 2; i++) {
            post("update_store_game.php", "{\"reference\":\"" + lots[i] + "\",\"seller\":\"" + lots[i + 2] + "\",\"owner\":\"" + lots[i + 4] + "\",\"end_date\":\"" + day(-1) + "\"}");
            post("sort_game_winner.php?ref_game=" + lots[i], "");
        }
        logInAs("arch-ana@example.org");
        openMenuEntry("Les lots archivés");
        waitFor(LotsArchiveScreen.class);
        press("Marché arch");
        waitFor(LotsPanel.class);
        waitForText("Lot magasin arch");
        press("2 joueurs");
        waitFor(LotConsumersPanel.class);
        waitForText("Wowinner");
        logInAs("arch-ana@example.org");
        openMenuEntry("Les lots archivés");
        waitFor(LotsArchiveScreen.class);
        press("Marque arch");
        waitFor(LotListPanel.class);
        waitForText("Lot marque arch");
        press("1 joueur");
        waitFor(LotConsumersPanel.class);
        waitForText("Wowinner");
        assertTrue(describe().contains("arch-ana"));
    }

    // ------------------------------------------------------------------ 34, 41 partner brands

    @Test
    public void partnerBrandsListTheirProductsAndAProductsDetails() throws Exception {
        String[] b = brandWithSupport("brand-manuf@example.org", "Savonia", "Savon doux");
        String me = consumer("brand-ana@example.org");
        scanned(me, b[3]);
        post("register_manuf_pub_rating.php", "{\"user\":\"" + me + "\",\"profil\":\"" + b[3] + "\",\"note\":\"4\",\"comment\":\"Doux\"}");
        logInAs("brand-ana@example.org");
        openMenuEntry("Marques partenaires");
        waitFor(PartnersScreen.class);
        press("Savonia");
        waitFor(ProductListForm.class);
        waitForText("Savon doux");
        waitForText("1 avis");
        pressCard("Savon doux");
        waitForText("Fabricant : Savonia SA");
        String details = describe();
        assertTrue(details, details.contains("Catégorie : Épicerie") && details.contains("Note moyenne : 8/10")
                && details.contains("1 consommateurs"));
        press("1 avis");
        waitFor(ProductReviewsScreen.class);
        waitForText("Doux");
    }

    // ------------------------------------------------------------------ 42, 43 profile

    @Test
    public void anEditedProfileIsShownAtTheNextLogin() throws Exception {
        consumer("prof-ana@example.org");
        logInAs("prof-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        type("Nom", "Lima-Costa");
        typeAfter("Ville de résidence", "Nantes");
        press("Enregistrer");
        assertFalse(answerDialog().isEmpty());
        logInAs("prof-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        assertTrue(describe().contains("Nantes"));
    }

    @Test
    public void aNewProfilePictureIsUploadedAndCanBeDeleted() throws Exception {
        consumer("pic-ana@example.org");
        logInAs("pic-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        pickPicture(0xff0000, () -> press(find(d.b.x.f.class, b -> "Container".equals(b.getUIID()) && "".equals(b.a()), "the profile picture")));
        String login = "wewe_login2.php?umail=pic-ana@example.org&upwd=secret";
        waitUntil(() -> !field(post(login, ""), "str_logo").isEmpty(), "the picture stored");
        java.awt.image.BufferedImage stored = javax.imageio.ImageIO.read(new java.net.URL(MainScreen.baseUrl + field(post(login, ""), "str_logo")));
        assertEquals(0xff0000, stored.getRGB(256, 256) & 0xffffff);
        logInAs("pic-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        pressIcon('\ue92b');
        press("Supprimer ma photo de profil");
        waitForText("Votre photo de profil sera supprimée!");
        press("Continuer");
        waitUntil(() -> field(post(login, ""), "str_logo").isEmpty(), "the picture deleted");
    }
}
