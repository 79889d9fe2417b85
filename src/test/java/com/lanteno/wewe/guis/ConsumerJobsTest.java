/*
 * Drives the consumer's side of the app end to end. Each test first enters its data through
 * StoreSteps, MakerSteps and ConsumerSteps, then works the consumer screens with AppDriver's
 * steps, and checks either what the screens show or what the backend returns to ask. Store or
 * manufacturer set-up reads me() right after its own steps, while that account is still the one
 * logged in, and before a consumer logs in. The lots and players tests share one world that is
 * cached in lotsWorld and built by whichever of them runs first. The @After method clears the
 * system properties that preset a scan code or a camera outcome.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * A consumer's jobs: scanning codes and reviewing, nearby stores and their products, lots to win
 * and archived lots, partner brands and their products, and the consumer's own profile. Accounts,
 * stores, brands, campaigns, lots, scans and ratings are entered through the app's screens
 * (StoreSteps, MakerSteps, ConsumerSteps); names are unique per test, as the tests of this class
 * share one backend.
 */
public class ConsumerJobsTest {

    /**
     * Runs after every test, including failing ones, so a scan code or camera outcome set by one
     * test (the recipe test sets wewe.camera) cannot carry into the next.
     */
    @After
    public void noPresetScan() {
        System.clearProperty("wewe.scan");
        System.clearProperty("wewe.camera");
    }

    // ------------------------------------------------------------------ set-up data

    /** A consumer registered through the registration screens and logged in; returns its reference. */
    static String consumer(String mail) throws Exception {
        newConsumer(mail);
        return logInAs(mail);
    }

    /**
     * A store "Chez name" with a cash register and a client profile, entered through the store's
     * screens, and a lot on the profile unless lot is null; returns the code its till shows.
     */
    static String storeCode(String name, String profile, String lot) throws Exception {
        // The store is created and left logged in first, so the till, client profile and lot made
        // below all belong to it.
        StoreSteps.newStore(name);
        String till = StoreSteps.cashRegister("Caisse 1", "Entrée");
        // The client profile is made first and the QR code joins it to the till.
        // playerOfAStoreAndABrand later keeps only the part of this code before its first '|',
        // which is the client profile's reference.
        String code = StoreSteps.storeQr(StoreSteps.clientProfile(profile, "Clients fidèles", "10", "50"), till);
        if (lot != null) {
            // The lot runs from day 0 to day 10, the same span the lots test later expects to see
            // shown as "du date(0) au date(10)".
            StoreSteps.lot(profile, lot, "Un lot à gagner", 0, 10);
        }
        return code;
    }

    // ------------------------------------------------------------------ driver steps

    /** Whether the component showing this text, and every container around it, is visible. */
    static boolean visible(String text) throws Exception {
        // The component list is taken once, outside the block, and the check itself runs through
        // onEdt.
        List<d.b.x.n> all = components();
        return onEdt(() -> {
            for (d.b.x.n c : all) {
                // A match is a component whose text equals the wanted text, or a d.b.f.MultiButton
                // whose X8() equals it. Only the first match in the list is judged.
                if (text.equals(AppDriver.text(c)) || c instanceof d.b.f.MultiButton && text.equals(((d.b.f.MultiButton) c).X8())) {
                    // Walks the parent chain up to the root. A single invisible or hidden ancestor
                    // makes the text count as not visible, even when the matching component itself
                    // is visible.
                    for (d.b.x.n p = c; p != null; p = p.getParent()) {
                        if (!p.isVisible() || p.isHidden()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            // Text that is absent altogether throws instead of returning false, so a negative
            // check such as !visible(...) never holds merely because the text is missing.
            throw new AssertionError("no " + text);
        });
    }

    /** Types into the toolbar's search field and lets it filter, as typing does. */
    static void search(String hint, String text) throws Exception {
        type(hint, text);
        // After typing, every field with this hint gets a data-changed event spanning the whole
        // text (for "bob", 0 to 3), which sets off the filtering.
        List<d.b.x.n> all = components();
        onEdt(() -> {
            for (d.b.x.n c : all) {
                if (c instanceof d.b.x.c1 && hint.equals(((d.b.x.c1) c).getHint())) {
                    ((d.b.x.c1) c).fireDataChanged(0, text.length());
                }
            }
            return null;
        });
        // A fixed half-second pause lets the filter redraw; callers still wait with waitUntil for
        // the rows they expect.
        Thread.sleep(500);
    }

    // ------------------------------------------------------------------ scans and reviews

    @Test
    public void scanningAStoreCodeEntersItsLotAndTheStoreReviewIsStored() throws Exception {
        String code = storeCode("scan-lea", "Clients du matin", "Un panier garni");
        // Read while the store from storeCode is still logged in, so this is the store's reference
        // used in the ratings query.
        String store = me();
        consumer("scan-ana@example.org");
        ConsumerSteps.scan(code);
        waitFor(ReviewPanel.class);
        waitForText("Un panier garni");
        // Two ratings go in: "Satisfait" with a comment on the lot's review screen, then "Parfait"
        // with no comment from a second scan of the same code.
        ConsumerSteps.rate("Satisfait", "Pain excellent");
        ConsumerSteps.rateStore(code, "Parfait", "");
        String ratings = ask("get_store_ratings.php?ref_store=" + store);
        // Store notes are expected as the level's position in ConsumerSteps.NOTES counted from 0:
        // Satisfait is 3 and Parfait is 4.
        assertTrue(ratings, ratings.contains("\"note\":\"3\"") && ratings.contains("Pain excellent"));
        // Splitting with limit -1 yields one piece more than the number of matches, so 2 pieces
        // means exactly one note 4 was stored.
        assertEquals(ratings, 2, ratings.split("\"note\":\"4\"", -1).length);
    }

    @Test
    public void scanningAProductSupportShowsTheBrandAndStoresEachSubmittedReview() throws Exception {
        // scannableProduct returns the code on the campaign support; the product's own reference
        // is read afterwards from the brand's page and is used to query its reviews.
        String support = MakerSteps.scannableProduct("Farinor SA", "scan-manuf@example.org", "Farinor", "Farine de blé", "Campagne farine");
        MakerSteps.openBrand("Farinor");
        String art = MakerSteps.productRef("Farine de blé");
        MakerSteps.home();
        MakerSteps.lot("Farinor", "Farine de blé", "Un robot pâtissier", 10);
        newConsumer("scan-bea@example.org");
        logInAs("scan-bea@example.org");
        ConsumerSteps.scan(support);
        waitFor(ReviewForm.class);
        waitForText("Un robot pâtissier");
        assertTrue(describe().contains("Farine de blé"));
        // The first rating has no comment, so rate() presses Soumettre a second time and closes
        // the screen itself. The second rating comes from a fresh scan and carries a comment.
        ConsumerSteps.rate("J'adore", "");
        ConsumerSteps.rateProduct(support, "J'adore", "Bien moulue");
        String reviews = ask("get_reviews.php?ref_art=" + art);
        // Product notes are expected as twice the NOTES position: J'adore, at position 5, is
        // stored as 10.
        assertTrue(reviews, reviews.contains("\"avis\":\"\"") && reviews.contains("\"note\":\"10\",\"avis\":\"Bien moulue\""));
        // Exactly one review with empty text may exist, which proves the second press of Soumettre
        // after an empty comment stored nothing more; 2 pieces means one match.
        assertEquals(reviews, 2, reviews.split("\"avis\":\"\"", -1).length);
    }

    @Test
    public void recipeCodesOpenTheirVideoAndUnknownOrCancelledScansSayWhy() throws Exception {
        consumer("scan-cleo@example.org");
        // A recipe page link opens the video screen rather than either review screen.
        ConsumerSteps.scan("https://media.partner.example/farine_manioc.html");
        waitFor(RecipeVideoForm.class);
        waitForText("RECETTE FACILE");
        pressIcon('\ue85c');
        waitFor(DashboardForm.class);
        // An unknown code ends on a dialog whose text gives the reason, not on a screen.
        ConsumerSteps.scan("AUCUN-CODE-CONNU");
        waitForText("ne correspond à aucun");
        logInAs("scan-cleo@example.org");
        // With wewe.camera set to cancel, the scan ends as cancelled. The entry is opened directly
        // because ConsumerSteps.scan sets wewe.scan and waits for a result screen.
        System.setProperty("wewe.camera", "cancel");
        openMenuEntry("Scanner un QR Code");
        assertTrue(answerDialog().contains("Scan du code annulé"));
    }

    // ------------------------------------------------------------------ stores

    /**
     * The logged-in store's "Mon profil" (StoreProfileForm): its sector of activity, chosen in the
     * picker that shows the registered one, saved. Ends on the StoreProfileForm.
     */
    static void storeSector(String registered, String sector) throws Exception {
        openMenuEntry("Mon profil");
        waitFor(StoreProfileForm.class);
        // The picker is found by the sector it shows now, the one given at registration.
        pick(registered, sector);
        press("Enregistrer");
        assertTrue(answerDialog().contains("Vos informations ont été mises à jour"));
    }

    @Test
    public void nearbyStoresFilterBySectorAndSearchAndShowOnTheMap() throws Exception {
        StoreSteps.newStore("near-fournil");
        StoreSteps.newStore("near-nona");
        // Runs as near-nona, the store registered last and still logged in. Only near-nona moves
        // from Boissons to Restauration, so the sector filter leaves one store on each side.
        storeSector("Boissons", "Restauration");
        consumer("near-ana@example.org");
        openMenuEntry("Magasins partenaires");
        waitFor(NearbyStoresForm.class);
        // Waiting for the later store's name makes sure the list has loaded before it is filtered.
        waitForText("Chez near-nona");
        pressRow("Restauration");
        // Because visible() also checks ancestors, a row that is filtered out counts as hidden
        // even if it stays in the tree.
        waitUntil(() -> !visible("Chez near-fournil") && visible("Chez near-nona"), "the Restauration stores alone");
        pressIcon('\ue8b6');
        search("Rechercher un magasin", "fournil");
        waitUntil(() -> visible("Chez near-fournil") && !visible("Chez near-nona"), "the stores matching fournil");
        pressIcon('\ue5c9');
        pressIcon('\ue896');
        waitUntil(() -> components().stream().anyMatch(c -> c instanceof d.b.k.d_2), "the map");
        d.b.k.d_2 map = (d.b.k.d_2) components().stream().filter(c -> c instanceof d.b.k.d_2).findFirst().get();
        // The near-nona pin is found by its text.
        d.b.k.d_2.Marker pin = map.getMarkers().stream().filter(m -> m.text.equals("Chez near-nona")).findFirst().get();
        // Its onClick handler is called through callSerially with an event built from the pin, as
        // a tap on the marker would be. The sector shown next confirms which store opened.
        d.b.x.t.e0().callSerially(() -> pin.onClick.H(new d.b.x.k1.a_2(pin)));
        waitForText("Restauration");
        press("Voir +");
        waitFor(ProductMenuForm.class);
        // A store with no products shows this notice instead of a product list.
        waitForText("Chez near-nona n'a pas encore ajouté ses produits");
    }

    @Test
    public void aStorePageListsItsProductsByCategoryAndOpensOneWithSimilarProducts() throws Exception {
        StoreSteps.newStore("page-lune");
        // Two categories are made, with two drinks in the first and one fruit in the second, so
        // the search and the category choice each leave a different set of products.
        StoreSteps.category("Rafraîchissements", "Fraîches");
        StoreSteps.category("Fruits", "De saison");
        StoreSteps.product("Rafraîchissements", "Jus de mangue", "2.5", "Pur jus");
        StoreSteps.product("Rafraîchissements", "Thé glacé", "1.8", "Maison");
        StoreSteps.product("Fruits", "Ananas", "3", "Bien mûr");
        consumer("page-ana@example.org");
        openMenuEntry("Magasins partenaires");
        waitFor(NearbyStoresForm.class);
        pressRow("Chez page-lune");
        waitFor(ProductMenuForm.class);
        waitForText("Jus de mangue");
        pressIcon('\ue8b6');
        // The search term is lower case while the product name is capitalised, so the filter is
        // expected to ignore case.
        search("Rechercher un produit", "ananas");
        waitUntil(() -> visible("Ananas") && !visible("Thé glacé"), "the products matching ananas");
        pressIcon('\ue5c9');
        d.b.x.j0<?> categories = (d.b.x.j0<?>) components().stream().filter(c -> c instanceof d.b.x.j0).findFirst().get();
        onEdt(() -> {
            // Passing through index 1 and back to 0 makes index 0 a fresh selection. That brings
            // back the first category, the drinks, in place of the search result.
            categories.setSelectedIndex(1);
            categories.setSelectedIndex(0);
            return null;
        });
        waitUntil(() -> visible("Thé glacé") && !visible("Ananas"), "the drinks alone");
        press("Voir +");
        waitFor(OrderPage.class);
        waitForText("Produits similiaires");
        String page = describe();
        // The opened product is Jus de mangue at 2.5. Its similar products hold the other drink
        // but not the fruit from the other category.
        assertTrue(page, page.contains("Euro (EUR) 2.5") && page.contains("Thé glacé") && !page.contains("Ananas"));
    }

    @Test
    public void theItineraryPageGetsTheUserAndStorePositions() throws Exception {
        StoreSteps.newStore("route-bazar");
        // The store's login reply is read straight from the backend using the mailed password. Its
        // pos_x and pos_y fields must appear in the itinerary URL exactly as stored.
        String store = ask("wewe_login2.php?umail=route-bazar@example.org&upwd=" + mailedPassword("route-bazar@example.org"));
        consumer("route-ana@example.org");
        openMenuEntry("Magasins partenaires");
        waitFor(NearbyStoresForm.class);
        pressRow("Chez route-bazar");
        waitFor(ProductMenuForm.class);
        pressIcon('\ue55b');
        waitFor(ItineraryPanel.class);
        d.b.f.u page = (d.b.f.u) components().stream().filter(c -> c instanceof d.b.f.u).findFirst().get();
        // The user's own position only needs to be present (u_lon=), since it depends on where the
        // app finds the device.
        String url = onEdt(page::getURL);
        assertTrue(url + " for " + store, url.contains("itineraire.php?u_lon=")
                && url.contains("&s_lon=" + field(store, "pos_x") + "&s_lat=" + field(store, "pos_y")));
    }

    @Test
    public void theDashboardShowsTheStoresTheConsumerVisited() throws Exception {
        String code = storeCode("visit-mira", "Comptoir", null);
        consumer("visit-ana@example.org");
        // scanned() records the visit and closes the result screen. The fresh login that follows
        // rebuilds the dashboard, which must then list the store.
        ConsumerSteps.scanned(code);
        logInAs("visit-ana@example.org");
        pressRow("Chez visit-mira");
        waitFor(ProductMenuForm.class);
        waitForText("n'a pas encore ajouté ses produits");
    }

    // ------------------------------------------------------------------ lots

    /**
     * Through the screens: a store "Chez prefix-shop" running "Lot magasin prefix" on its client
     * profile "Comptoir"; a manufacturer's brand "Marque prefix" running "Lot marque prefix" on its
     * product "Produit prefix", which has a campaign; consumer prefix-ana, who scanned both codes,
     * and prefix-bob, who scanned the store's. Returns the two lots, the store's and manufacturer's
     * references, and the client profile and product the lots are on.
     */
    static String[] playerOfAStoreAndABrand(String prefix) throws Exception {
        // The store code is made without a lot, so that the lot on the next line can return its
        // own reference.
        String code = storeCode(prefix + "-shop", "Comptoir", null);
        String storeLot = StoreSteps.lot("Comptoir", "Lot magasin " + prefix, "Un lot à gagner", 0, 10);
        String store = me();
        String support = MakerSteps.scannableProduct("Marque " + prefix + " SA", prefix + "-manuf@example.org", "Marque " + prefix,
                "Produit " + prefix, "Campagne " + prefix);
        String brandLot = MakerSteps.lot("Marque " + prefix, "Produit " + prefix, "Lot marque " + prefix, 10);
        String manuf = me();
        MakerSteps.openBrand("Marque " + prefix);
        String product = MakerSteps.productRef("Produit " + prefix);
        // ana scans both codes and bob scans only the store's. That gives the store lot 2 players
        // and the brand lot 1, the counts the tests press as "2 joueurs" and "1 joueur".
        consumer(prefix + "-ana@example.org");
        ConsumerSteps.scanned(code);
        ConsumerSteps.scanned(support);
        consumer(prefix + "-bob@example.org");
        ConsumerSteps.scanned(code);
        // The order matters: archivedLotsShowTheirWinners pairs lots[i] with lots[i + 2] and
        // lots[i + 4]. Index 0 is the store lot, the store and the client profile; index 1 is the
        // brand lot, the manufacturer and the product. For a code "P1|T1" the profile kept is
        // "P1".
        return new String[] {storeLot, brandLot, store, manuf, code.replaceAll("\\|.*", ""), product};
    }

    /** The players' world of the lots and players tests, which only read it: entered once per class. */
    private static String[] lotsWorld;

    static String[] lotsWorld() throws Exception {
        // Built only on the first call, so the shared world is entered once whichever of the two
        // tests runs first.
        if (lotsWorld == null) {
            lotsWorld = playerOfAStoreAndABrand("lots");
        }
        return lotsWorld;
    }

    @Test
    public void lotsToWinListTheStoresAndBrandsPlayedAndTheirLotsWithDetails() throws Exception {
        lotsWorld();
        // Each branch logs in again, so that it starts from the dashboard.
        logInAs("lots-ana@example.org");
        openMenuEntry("Les lots à gagner");
        waitFor(ConfirmPage.class);
        press("Marque lots");
        waitFor(ActiveLotsScreen.class);
        waitForText("Lot marque lots");
        logInAs("lots-ana@example.org");
        openMenuEntry("Les lots à gagner");
        waitFor(ConfirmPage.class);
        press("Chez lots-shop");
        waitFor(LotsPanel2.class);
        waitForText("Lot magasin lots");
        press("Voir +");
        waitFor(WeweMenuForm.class);
        String details = describe();
        // The lot was made with offsets 0 and 10, so its details must show those two dates.
        assertTrue(details, details.contains("Un lot à gagner") && details.contains("du " + date(0) + " au " + date(10)));
    }

    @Test
    public void aLotsPlayersAreListedAndSearched() throws Exception {
        lotsWorld();
        logInAs("lots-ana@example.org");
        openMenuEntry("Les lots à gagner");
        waitFor(ConfirmPage.class);
        press("Chez lots-shop");
        waitFor(LotsPanel2.class);
        // The two players are ana and bob, the consumers who scanned the store's code.
        press("2 joueurs");
        waitFor(LotConsumersPanel.class);
        waitForText("lots-bob");
        pressIcon('\ue8b6');
        search("Rechercher un joueur", "bob");
        waitUntil(() -> visible("lots-bob") && !visible("lots-ana"), "the players matching bob");
    }

    @Test
    public void archivedLotsShowTheirWinners() throws Exception {
        // This test gets a world of its own instead of lotsWorld, because it draws winners and
        // ends the lots, which the read-only tests must not see.
        String[] lots = playerOfAStoreAndABrand("arch");
        logInAs("arch-shop@example.org");
        StoreSteps.drawWinner("Comptoir", "Lot magasin arch");
        logInAs("arch-manuf@example.org");
        // ana is the only player of the brand lot, so its draw has to name her.
        assertTrue(MakerSteps.drawWinner("Marque arch", "Produit arch", "1 joueur").contains("arch-ana"));
        // For i = 0 the store lot is updated (seller: the store, owner: the client profile); for i
        // = 1 the brand lot (seller: the manufacturer, owner: the product). Both get yesterday as
        // their end date, in ISO form.
        for (int i = 0; i < 2; i++) {
            // time passing: the lots end; no screen can put a closing date in the past
            post("update_store_game.php", "{\"reference\":\"" + lots[i] + "\",\"seller\":\"" + lots[i + 2] + "\",\"owner\":\""
                    + lots[i + 4] + "\",\"end_date\":\"" + LocalDate.now().minusDays(1) + "\"}");
        }
        logInAs("arch-ana@example.org");
        openMenuEntry("Les lots archivés");
        waitFor(LotsArchiveScreen.class);
        press("Chez arch-shop");
        waitFor(LotsPanel.class);
        waitForText("Lot magasin arch");
        press("2 joueurs");
        waitFor(LotConsumersPanel.class);
        // The players list of an archived lot marks its winner with this label.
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

    // ------------------------------------------------------------------ partner brands

    @Test
    public void partnerBrandsListTheirProductsAndAProductsDetails() throws Exception {
        String support = MakerSteps.scannableProduct("Savonia SA", "brand-manuf@example.org", "Savonia", "Savon doux", "Campagne savon");
        consumer("brand-ana@example.org");
        // A single rating, Acceptable (position 2 of NOTES), should show as 1 avis, an average of
        // 4/10 and 1 consumer.
        ConsumerSteps.rateProduct(support, "Acceptable", "Doux");
        openMenuEntry("Marques partenaires");
        waitFor(PartnersScreen.class);
        press("Savonia");
        waitFor(ProductListForm.class);
        waitForText("Savon doux");
        waitForText("1 avis");
        pressCard("Savon doux");
        waitForText("Fabricant : Savonia SA");
        String details = describe();
        assertTrue(details, details.contains("Note moyenne : 4/10")
                && details.contains("1 consommateurs"));
        press("1 avis");
        waitFor(ProductReviewsScreen.class);
        waitForText("Doux");
    }

    // ------------------------------------------------------------------ profile

    @Test
    public void anEditedProfileIsShownAtTheNextLoginAndATakenMailIsRefused() throws Exception {
        // prof-bea is only registered, never logged in, so that her mail address is already taken
        // for the refusal check.
        newConsumer("prof-bea@example.org");
        consumer("prof-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        type("Nom", "Lima-Costa");
        typeAfter("Ville de résidence", "Nantes");
        // Trying bea's address must be refused. The mail then goes back to ana's own address, and
        // the same edits save.
        typeAfter("E-mail", "prof-bea@example.org");
        press("Enregistrer");
        String refused = answerDialog();
        assertTrue(refused, refused.contains("déjà associée à un autre compte"));
        typeAfter("E-mail", "prof-ana@example.org");
        press("Enregistrer");
        assertTrue(answerDialog().contains("Vos informations ont été mises à jour"));
        // A fresh login loads the profile again, so what is shown below is what was stored.
        logInAs("prof-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        String shown = describe();
        assertTrue(shown, shown.contains("Nantes") && shown.contains("Lima-Costa"));
    }

    @Test
    public void aNewProfilePictureIsUploadedAndCanBeDeleted() throws Exception {
        consumer("pic-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        // The button with UIID Container and empty text is where the profile picture sits.
        // Pressing it lets pickPicture supply a plain red picture.
        pickPicture(0xff0000, () -> press(find(d.b.x.f.class, b -> "Container".equals(b.getUIID()) && "".equals(b.a()), "the profile picture")));
        String login = "wewe_login2.php?umail=pic-ana@example.org&upwd=" + mailedPassword("pic-ana@example.org");
        waitUntil(() -> !field(ask(login), "str_logo").isEmpty(), "the picture stored");
        // The stored picture must be 512 by 512 and red, the colour that was picked.
        assertPicture(field(ask(login), "str_logo"), 512, 512, 0xff0000);
        logInAs("pic-ana@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileScreen.class);
        pressIcon('\ue92b');
        press("Supprimer ma photo de profil");
        waitForText("Votre photo de profil sera supprimée!");
        press("Continuer");
        waitUntil(() -> field(ask(login), "str_logo").isEmpty(), "the picture deleted");
        // the same dialog offers to delete the background image
        String cover = field(ask(login), "vcover");
        pressIcon('\ue92b');
        press("Supprimer l'image de fond");
        waitForText("Votre image de fond sera supprimée!");
        press("Continuer");
        waitUntil(() -> !field(ask(login), "vcover").equals(cover), "the background deleted");
    }
}
