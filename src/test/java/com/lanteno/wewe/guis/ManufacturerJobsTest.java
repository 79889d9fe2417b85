/*
 * Drives the app's screens end to end as a logged-in manufacturer and checks both what the screens
 * show and what the server stores. Each test builds its own accounts through the AppDriver helpers
 * and the MakerSteps and ConsumerSteps steps. It then walks forms in the order the app needs: open
 * a list, press the floating button, fill the form, save, answer the dialog, go back. It confirms
 * the result by polling the screen text and querying the server's PHP endpoints. Consumers are
 * made with their own mail so their scans, reviews and inbox messages can be told apart.
 */
package com.lanteno.wewe.guis;

import static com.lanteno.wewe.guis.AppDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A manufacturer's jobs: dashboard counters, production sites, brands and products, batches,
 * product lots and their draw, QR campaigns and their supports, statistics, profile.
 */
public class ManufacturerJobsTest {

    /**
     * A consumer registered and logged in through the screens, who scans the support at the
     * simulator's location, New York (and rates it with a note); returns the consumer.
     */
    static String consumerScans(String mail, String support, String note) throws Exception {
        // The consumer is registered before logging in, so the scan or review is recorded under
        // this new account.
        newConsumer(mail);
        String consumer = logInAs(mail);
        // The location is switched on only around the scan and switched off in finally, so a
        // failing scan cannot leave the simulated location on for later tests.
        simulateLocation(true);
        try {
            // A null note means a plain scan. A note means the support is rated instead, and the
            // counters in the tests show that a rating also counts as a scan.
            if (note == null) {
                ConsumerSteps.scanned(support);
            } else {
                ConsumerSteps.rateSupport(support, note, "Avis de " + mail);
            }
        } finally {
            simulateLocation(false);
        }
        return consumer;
    }

    /**
     * A new manufacturer "Fabrique <local part>" with brand Kola and its product Kola 33, logged in
     * on its dashboard; returns the product.
     */
    static String kolaMaker(String mail) throws Exception {
        MakerSteps.manufacturer("Fabrique " + mail.replaceAll("@.*", ""), mail);
        MakerSteps.brand("Kola");
        return MakerSteps.product("Kola", "Kola 33");
    }

    @Test
    public void dashboardShowsTheCounters() throws Exception {
        // Two consumers each give one scan and only the first leaves a note, so the dashboard
        // expects 1 review, 2 consumers and 2 scans.
        kolaMaker("count@example.org");
        String flyers = MakerSteps.campaign("Kola", "Kola 33", "Promo Kola", "FLYERS");
        consumerScans("count-a@example.org", flyers, "Parfait");
        consumerScans("count-b@example.org", flyers, null);
        // Logging back in as the manufacturer refreshes the dashboard after the consumer sessions.
        logInAs("count@example.org");
        waitUntil(() -> describe().contains("1\nAvis\n2\nWoweurs\n2\nScans"), "the counters");
    }

    @Test
    public void productionSiteIsAddedThenEdited() throws Exception {
        String ref = MakerSteps.manufacturer("Fabrique sites", "sites@example.org");
        openMenuEntry("Sites de production");
        waitFor(ProductionSiteListScreen.class);
        pressUiid("FloatingAB");
        // A dialog comes up before the site form opens and has to be answered first.
        answerDialog();
        waitFor(RegistrationForm3.class);
        type("Designation du site", "Usine Nord");
        type("Adresse", "1 rue du Port");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("enregistré"));
        waitFor(ProductionSiteListScreen.class);
        waitUntil(() -> describe().contains("Usine Nord"), "the new site in the list");
        pressUiid("SwipeableEditButtonM");
        waitFor(RegistrationForm3.class);
        type("Designation du site", "Usine Sud");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("modifications"));
        // After an edit the form stays open, so going back is needed to see the list again.
        waitFor(RegistrationForm3.class);
        goBack();
        waitFor(ProductionSiteListScreen.class);
        waitUntil(() -> describe().contains("Usine Sud"), "the edited site in the list");
        // The server query proves the rename was stored and not only shown in the list.
        assertTrue(ask("get_manufacturer_sites.php?ref_manuf=" + ref).contains("Usine Sud"));
    }

    @Test
    public void brandIsAddedListedOpenedAndEdited() throws Exception {
        String manuf = MakerSteps.manufacturer("Fabrique brands", "brands@example.org");
        openMenuEntry("Marques");
        waitFor(BrandListScreen.class);
        pressUiid("FloatingAB");
        waitFor(BrandProductsForm.class);
        type("Désignation de la Marque", "Kola");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("enregistrée"));
        waitFor(BrandProductsForm.class);
        goBack();
        waitFor(BrandListScreen.class);
        pressUiid("FloatingAB");
        waitFor(BrandProductsForm.class);
        // The same name in capitals is refused, which shows the duplicate check ignores case.
        type("Désignation de la Marque", "KOLA");
        pressUiid("CTitle");
        assertEquals("La marque « KOLA » existe déjà.\nOK\n", answerDialog());
        goBack();
        waitFor(BrandListScreen.class);
        press("Kola");
        waitFor(BrandProductsForm.class);
        waitUntil(() -> describe().contains("Aucun produit enregistré pour la marque Kola."), "the brand's empty product list");
        type("Désignation de la Marque", "Kola Cola");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("modifications"));
        // The picture is picked while the button is pressed, so the chooser gets this colour's
        // image.
        pickPicture(0xff0000, () -> pressUiid("FloatingABP"));
        waitFor(BrandProductsForm.class);
        // The server is polled because the upload can land after the form is back; the expected
        // vphoto value of "2" is taken as-is.
        waitUntil(() -> field(ask("get_manuf_brands.php?ref_manuf=" + manuf), "vphoto").equals("2"), "the new picture");
        String brands = ask("get_manuf_brands.php?ref_manuf=" + manuf);
        assertTrue(brands, brands.contains("\"design\":\"Kola Cola\""));
        // The stored picture is checked against the expected size and the colour that was picked.
        assertPicture(field(brands, "str_photo"), 800, 562, 0xff0000);
    }

    @Test
    public void productIsCreatedThenEdited() throws Exception {
        MakerSteps.manufacturer("Fabrique products", "products@example.org");
        String brand = MakerSteps.brand("Kola");
        MakerSteps.openBrand("Kola");
        pressUiid("FloatingAB");
        waitFor(ProductFormPanel.class);
        type("Désignation du produit", "Kola 33");
        type("Description du produit", "Soda au kola");
        type("Quantité/Contenu", "beaucoup");
        // A quantity that is not a number is refused inline with a warning on the form, not with a
        // dialog.
        press("ENREGISTRER");
        waitUntil(() -> describe().contains("La quantité doit être un nombre positif"), "the quantity warning");
        type("Quantité/Contenu", "33");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("enregistré"));
        waitFor(ProductFormPanel.class);
        goBack();
        waitFor(BrandProductsForm.class);
        // The cell shows the quantity as a decimal, 33.0, while the server later stores "50" as
        // plain text.
        waitUntil(() -> describe().contains("Kola 33\n33.0\nSoda au kola"), "the new product's cell");
        press("Editer");
        waitFor(ProductFormPanel.class);
        type("Quantité/Contenu", "50");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("modifications"));
        pickPicture(0x00ffff, () -> pressUiid("FloatingABP"));
        waitFor(ProductFormPanel.class);
        // The product's picture is awaited on the server the same way as the brand's.
        waitUntil(() -> field(ask("get_manuf_products.php?ref_brand=" + brand), "vphoto").equals("2"), "the new picture");
        goBack();
        waitFor(BrandProductsForm.class);
        waitUntil(() -> describe().contains("Kola 33\n50.0"), "the edited product's cell");
        String products = ask("get_manuf_products.php?ref_brand=" + brand);
        assertTrue(products, products.contains("\"quantity\":\"50\""));
        assertPicture(field(products, "str_photo"), 800, 562, 0x00ffff);
    }

    @Test
    public void supportTypeOpensProductionOrCampaigns() throws Exception {
        kolaMaker("support@example.org");
        MakerSteps.openSupportChoice("Kola", "Kola 33");
        // MEDIAS leads to the QR campaign list and PRODUITS to the production form, both titled
        // with the product name.
        press("MEDIAS");
        waitFor(QrPubForm.class);
        assertTrue(describe().contains("QR Pubs Kola 33"));
        goBack();
        waitFor(ChoixSupportPanel.class);
        press("PRODUITS");
        waitFor(ProductionForm.class);
        assertTrue(describe().contains("Production de Kola 33"));
    }

    @Test
    public void productionBatchIsRecorded() throws Exception {
        kolaMaker("batch@example.org");
        MakerSteps.site("Usine Nord");
        MakerSteps.openSupportChoice("Kola", "Kola 33");
        press("PRODUITS");
        waitFor(ProductionForm.class);
        pick("Date de production", new java.util.Date());
        // The expiry date is 90 days ahead, 90 × 86400000 milliseconds, and the long literal keeps
        // the product from overflowing int.
        pick("Date d'expiration", new java.util.Date(System.currentTimeMillis() + 90L * 86400000));
        pick("Site de production", "Usine Nord");
        type("Prix revient/unité", "100");
        press("ENREGISTRER");
        // The first save leaves the produced quantity empty, so it must be refused with this
        // message.
        assertTrue(answerDialog().contains("La quantité produite doit être un nombre positif."));
        type("Quantité produit", "500");
        // The cost price is typed again before the second save.
        type("Prix revient/unité", "100");
        type("Prix vente/unité", "250");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("Le lot de production de 500 « Kola 33 » a été enregistré."));
    }

    @Test
    public void productLotIsCreatedThenEdited() throws Exception {
        MakerSteps.manufacturer("Fabrique lots", "lots@example.org");
        MakerSteps.brand("Kola");
        String product = MakerSteps.product("Kola", "Kola 33");
        MakerSteps.openBrand("Kola");
        // Lots are opened from the product's own cell in the brand, which is why the brand is
        // opened first.
        MakerSteps.pressInCell("Kola 33", "Lots");
        waitFor(GameFormPage.class);
        waitUntil(() -> describe().contains("Aucun lot en cours."), "the empty lot list");
        pressUiid("FloatingAB");
        waitFor(GameCreationPage.class);
        type("Désignation du jeu", "Un vélo");
        type("Description du jeu", "Un vélo à gagner");
        pick("Date de lancement", new java.util.Date());
        // The closing date is thirty days ahead, measured in MakerSteps.DAY units.
        pick("Date de clôture", new java.util.Date(System.currentTimeMillis() + 30 * MakerSteps.DAY));
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("Le lot a été enregistré"));
        waitFor(GameFormPage.class);
        waitUntil(() -> describe().contains("Un vélo\nUn vélo à gagner"), "the new lot");
        press("Editer");
        waitFor(GameCreationPage.class);
        type("Description du jeu", "Un vélo rouge à gagner");
        pressUiid("CTitle");
        assertTrue(answerDialog().contains("modifications"));
        waitFor(GameCreationPage.class);
        goBack();
        waitFor(GameFormPage.class);
        waitUntil(() -> describe().contains("Un vélo\nUn vélo rouge à gagner"), "the edited lot");
        // Lots are read back by the product reference, given as ref_qr.
        assertTrue(ask("get_store_current_games.php?ref_qr=" + product).contains("Un vélo rouge à gagner"));
    }

    @Test
    public void productLotWinnerIsDrawnAndAnnounced() throws Exception {
        String product = kolaMaker("draw@example.org");
        // The lot runs 30 days and is created before the campaign, so both consumers' scans count
        // as players.
        MakerSteps.lot("Kola", "Kola 33", "Un vélo", 30);
        String flyers = MakerSteps.campaign("Kola", "Kola 33", "Promo Kola", "FLYERS");
        consumerScans("draw-a@example.org", flyers, null);
        consumerScans("draw-b@example.org", flyers, null);
        logInAs("draw@example.org");
        // The draw is started when the lot shows "2 joueurs", one player for each consumer who
        // scanned.
        String shown = MakerSteps.drawWinner("Kola", "Kola 33", "2 joueurs");
        // The winner is random, so the pattern accepts either consumer and checks the shown name
        // and mail.
        assertTrue(shown, shown.matches("(?s).*draw-[ab]\nAna Lima.*Email: draw-[ab]@example.org.*"));
        String lots = ask("get_store_current_games.php?ref_qr=" + product);
        // After the draw the server records one winner and the lot's quantity drops to zero.
        assertTrue(lots, lots.contains("\"nbwinners\":\"1\"") && lots.contains("\"quantity\":\"0\""));
        // The other name is the consumer who lost, who should get the public announcement and not
        // the congratulations.
        String winner = shown.contains("draw-a\nAna") ? "draw-a" : "draw-b", other = winner.equals("draw-a") ? "draw-b" : "draw-a";
        // The doubled backslash matches a literal backslash-n in the message text, not a line
        // break. The winner is congratulated and the other player is told who won and which maker
        // sponsored the lot.
        waitUntil(() -> inbox(phone(winner)).contains("WOWINNER;Félicitations " + winner + "!\\nVous êtes l'heureux gagnant du lot: Un vélo")
                && inbox(phone(other)).contains("WOWINNER;Félicitations à " + winner + "\\nGagnant du lot: Un vélo, Sponsorisé par : Fabrique draw"),
                "the announcements");
        goBack();
        waitFor(LotteryScreen.class);
        // Once the lot has a winner, the draw button must be disabled on the lottery screen.
        waitUntil(() -> components().stream().anyMatch(c -> c instanceof d.b.x.f && "Tirage au sort".equals(((d.b.x.f) c).a()) && !c.isEnabled()),
                "the draw button disabled once the lot's winner is drawn");
    }

    @Test
    public void qrCampaignIsCreatedWithItsSupports() throws Exception {
        String product = kolaMaker("campaign@example.org");
        String flyers = MakerSteps.campaign("Kola", "Kola 33", "Promo 2020", "FLYERS");
        // The consumer scans an earlier campaign first, so the new campaign's announcement has a
        // recipient.
        consumerScans("campaign-a@example.org", flyers, null);
        logInAs("campaign@example.org");
        MakerSteps.openSupportChoice("Kola", "Kola 33");
        press("MEDIAS");
        waitFor(QrPubForm.class);
        pressUiid("FloatingAB");
        waitFor(CampaignFormPanel.class);
        type("Titre de la campagne", "Promo Kola");
        type("Nombre max.de scan", "500");
        type("Description ...", "Scannez le flyer");
        pick("Date début campagne", new java.util.Date());
        pick("Date fin campagne", new java.util.Date(System.currentTimeMillis() + 30 * MakerSteps.DAY));
        // After this first toggle no support is selected, as the warning below shows.
        MakerSteps.toggle("FACEBOOK");
        press("ENREGISTRER");
        waitUntil(() -> describe().contains("Vous devez sélectionner au moins un support de publicité."), "the support warning");
        // The next two toggles leave FLYERS and FACEBOOK selected, which the fly_CP and fb_CP
        // references and the order in the announcement confirm.
        MakerSteps.toggle("FLYERS");
        MakerSteps.toggle("FACEBOOK");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("La campagne QR Pub a été enregistrée"));
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola\nDu"), "the new campaign");
        String supports = ask("get_manuf_current_supports.php?ref_art=" + product);
        // The scan ceiling typed in the form must reach the server as max_scan.
        assertTrue(supports, supports.contains("\"reference\":\"fly_CP") && supports.contains("\"reference\":\"fb_CP")
                && supports.contains("\"max_scan\":\"500\""));
        // The announcement goes to the consumer who scanned this maker's product and lists the
        // supports in the order they were chosen.
        waitUntil(() -> inbox(phone("campaign-a")).contains("Promo Kola;Fabrique campaign fait la publicité de ses produits Kola 33 "
                + "avec des QR CODES WeWe disponibles sur FLYERS,FACEBOOK,"), "the campaign's announcement");
    }

    @Test
    public void qrCampaignIsEditedAndItsSupportsChanged() throws Exception {
        String product = kolaMaker("edit-pub@example.org");
        String flyers = MakerSteps.campaign("Kola", "Kola 33", "Promo Kola", "FLYERS");
        consumerScans("edit-pub-a@example.org", flyers, null);
        logInAs("edit-pub@example.org");
        MakerSteps.openSupportChoice("Kola", "Kola 33");
        press("MEDIAS");
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola"), "the campaign");
        pressUiid("BtnEdit2");
        waitFor(QrCampaignForm.class);
        // Unselecting FLYERS is refused because the support already has scans, so it stays in
        // place.
        MakerSteps.toggle("FLYERS");
        assertTrue(answerDialog().contains("Vou ne pouvez pas supprimer le QR PUB FLYERS ayant déjà reçu des scans"));
        MakerSteps.toggle("INSTAGRAM");
        type("Titre de la campagne", "Promo Kola été");
        press("ENREGISTRER");
        assertTrue(answerDialog().contains("modifications"));
        waitFor(QrCampaignForm.class);
        String supports = ask("get_manuf_current_supports.php?ref_art=" + product);
        // The new title and the INSTAGRAM support are saved, and FLYERS is still there.
        assertTrue(supports, supports.contains("Promo Kola été") && supports.contains("\"reference\":\"insta_CP")
                && supports.contains("\"reference\":\"fly_CP"));
        // Unselecting INSTAGRAM deletes the support on the server without saving, so the test
        // polls until insta_ is gone.
        MakerSteps.toggle("INSTAGRAM");
        waitUntil(() -> !ask("get_manuf_current_supports.php?ref_art=" + product).contains("insta_"), "the Instagram support deleted");
        goBack();
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola été"), "the edited title in the list");
    }

    @Test
    public void productCampaignsAreListedAndOneDeleted() throws Exception {
        String product = kolaMaker("list-pub@example.org");
        MakerSteps.campaign("Kola", "Kola 33", "Promo Kola", "FLYERS");
        // The offsets −400 and −370 days put this campaign wholly in the past, so it is listed as
        // expired.
        MakerSteps.campaign("Kola", "Kola 33", "Promo 2021", -400, -370, "FLYERS");
        MakerSteps.openSupportChoice("Kola", "Kola 33");
        press("MEDIAS");
        waitFor(QrPubForm.class);
        waitUntil(() -> describe().contains("Promo Kola") && describe().contains("Promo 2021"), "both campaigns");
        // The first delete button belongs to the running campaign, which the following checks
        // expect to vanish.
        pressUiid("BtnEdit");
        waitUntil(() -> describe().contains("Ce QR code Publicité sera supprimé définitivement!"), "the confirmation");
        press("Continuer");
        waitFor(QrPubForm.class);
        waitUntil(() -> !describe().contains("Promo Kola"), "the deleted campaign gone");
        // The expired row keeps its dates and shows 0 scans out of a ceiling of 100.
        assertTrue(describe().contains("Promo 2021\nDu\n" + date(-400) + "\nau\n" + date(-370) + "\nScans: 0/100"));
        // The deleted campaign is gone from the current supports, and the expired one is still
        // served by the expired endpoint.
        assertFalse(ask("get_manuf_current_supports.php?ref_art=" + product).contains("Promo Kola"));
        assertTrue(ask("get_manuf_expired_supports.php?ref_art=" + product).contains("Promo 2021"));
    }

    /** A manufacturer with a running campaign (FLYERS scanned three times by two consumers, one review) and an ended one. */
    static void followedCampaigns(String mail) throws Exception {
        kolaMaker(mail);
        String flyers = MakerSteps.campaign("Kola", "Kola 33", "Promo Kola", "FLYERS");
        MakerSteps.campaign("Kola", "Kola 33", "Promo 2021", -400, -370, "FLYERS");
        consumerScans("a-" + mail, flyers, null);
        // Rating gives a- a second scan, so FLYERS ends with three scans: two from a- and one from
        // b-.
        ConsumerSteps.rateSupport(flyers, "Parfait", "Avis de a-" + mail);
        consumerScans("b-" + mail, flyers, null);
        logInAs(mail);
        // Every test built on this starts on the campaign follow-up screen.
        pressRow("Campagnes publicitaires");
        waitFor(CampaignPanel.class);
    }

    @Test
    public void allCampaignsAreFollowed() throws Exception {
        followedCampaigns("follow@example.org");
        // The objective reads 3%, three scans out of the 100 ceiling that the expired campaign's
        // row shows for campaigns created this way.
        waitUntil(() -> describe().contains("Promo Kola\nScannez-moi\nDu\n" + date(0) + "\nau\n" + date(30) + "\nObjectif:\n3%\n"
                + "Supports de publicité\n1 avis\n3\nFLYERS"), "the running campaign");
        waitUntil(() -> describe().contains("Promo 2021\nScannez-moi\nDu\n" + date(-400) + "\nau\n" + date(-370) + "\nObjectif:\n0%"), "the ended campaign");
    }

    @Test
    public void supportScannersAreListed() throws Exception {
        followedCampaigns("scanners@example.org");
        // Pressing the scan count, 3, opens the list of scanners with their scans per consumer.
        press("3");
        waitFor(ConsumerListPanel.class);
        waitUntil(() -> describe().contains("2\na-scanners\n1\nb-scanners\nFLYERS"), "who scanned, with their scans");
    }

    @Test
    public void supportReviewsAreRead() throws Exception {
        followedCampaigns("reviews@example.org");
        press("1 avis");
        waitFor(RatingListPage.class);
        waitUntil(() -> describe().matches("(?s)RatingListPage\nParfait\n[0-9/]+, [0-9:]+\na-reviews\nAvis de a-reviews@example.org\nParfait\nQR PUB FLYERS"),
                "the support's review and its overall note");
    }

    /** Taps the middle of the component showing this text, as a finger does (cards pass it to their lead button). */
    static void tap(String text) throws Exception {
        // It waits for the text to appear, then takes the first component that shows it.
        waitUntil(() -> components().stream().anyMatch(c -> text.equals(text(c))), "a text " + text);
        d.b.x.n shown = components().stream().filter(c -> text.equals(text(c))).findFirst().get();
        d.b.x.y form = current();
        onEdt(() -> {
            // The point is the component's absolute position plus half of the values D2() and A1()
            // return.
            int x = shown.getAbsoluteX() + shown.D2() / 2, y = shown.getAbsoluteY() + shown.A1() / 2;
            // A press and a release at the same point on the current form make one tap, sent
            // together inside one onEdt call.
            form.pointerPressed(x, y);
            form.pointerReleased(x, y);
            return null;
        });
    }

    /** A manufacturer whose product Kola 33 was scanned in New York by two consumers (a- twice) and rated by a-; logged in. */
    static void productWithAudience(String mail) throws Exception {
        kolaMaker(mail);
        String flyers = MakerSteps.campaign("Kola", "Kola 33", "Promo Kola", "FLYERS");
        consumerScans("a-" + mail, flyers, null);
        // The rating is also done in New York, so all three scans share one city and the charts
        // can show 100%.
        simulateLocation(true);
        try {
            ConsumerSteps.rateSupport(flyers, "Parfait", "Avis de a-" + mail);
        } finally {
            simulateLocation(false);
        }
        consumerScans("b-" + mail, flyers, null);
        logInAs(mail);
    }

    @Test
    public void articleReviewsAreRead() throws Exception {
        productWithAudience("art-reviews@example.org");
        press("Avis");
        waitUntil(() -> describe().equals("ManufacturerArticlesForm\nKola\nKola 33\n1 avis\nAVIS DES CONSOMMATEURS"), "the reviewed article");
        // A plain press would not open the article's reviews, so the card is tapped where a finger
        // would touch it.
        tap("Kola 33");
        waitUntil(() -> describe().matches("(?s)ProductReviewsScreen\n[0-9/]+\n[0-9:]+\na-art-reviews\nAvis de a-art-reviews@example.org\n_+\nKola 33"),
                "the article's review");
    }

    @Test
    public void articleConsumersAreListed() throws Exception {
        productWithAudience("art-consumers@example.org");
        press("Woweurs");
        waitUntil(() -> describe().equals("ConsumerInfoPanel\nKola\nKola 33\n2 consomamteurs\nINFOS CONSOMMATEURS"), "the article's count");
        tap("Kola 33");
        // a- has two purchases, its scan and its rating, and b- has one, each with that consumer's
        // name.
        waitUntil(() -> describe().matches("(?s)ConsumptionsScreen\n2 achats\na-art-consumers\nFemme, \\d+ ans\n_+\n1 achat\nb-art-consumers\n.*"),
                "the article's consumers");
    }

    @Test
    public void productScansAreListed() throws Exception {
        productWithAudience("scans@example.org");
        press("Scans");
        // The form shows exactly three rows of a date and a consumer, then its title.
        waitUntil(() -> describe().matches("ManufacturerScansForm(\n[0-9/]+, [0-9:]+\n[ab]-scans){3}\nScans de codes QR Produits"), "the three scans");
    }

    /** Opens a dashboard chart entry and waits until its page (words laid out one per label) shows the text. */
    static void chart(String entry, Class<? extends d.b.x.y> page, String text) throws Exception {
        waitFor(DashboardForm.class);
        pressRow(entry);
        // Newlines become spaces because the page lays each word in its own label. The class check
        // makes sure the text is read on the chart's page and not on the dashboard.
        waitUntil(() -> page.isInstance(current()) && describe().replace('\n', ' ').contains(text), entry + ": " + text);
        // Going back to the dashboard lets the next chart call find DashboardForm again.
        goBack();
    }

    @Test
    public void chartPagesShowTheAudience() throws Exception {
        productWithAudience("charts@example.org");
        chart("Nombre de scans", ScanCountPanel.class, "Nombre total de scans : 3");
        // All three scans come from New York, so that city holds 3 of 3, shown as 100%.
        chart("Zones géographiques des achats", CityPurchasePanel.class, "Scans par ville New York 3 (100%)");
        chart("Ages des consommateurs", AgesView.class, "2 consommateur(s) distinct(s) pour Fabrique charts.");
        chart("Origines des consommateurs", OriginsScreen.class, "Villes des achats (scans) New York 3 (100%)");
        waitFor(DashboardForm.class);
    }

    @Test
    public void profileLogoAndBackgroundAreEditedThenTheBackgroundRemoved() throws Exception {
        MakerSteps.manufacturer("Fabrique profile", "profile@example.org");
        openMenuEntry("Mon profil");
        waitFor(ProfileForm.class);
        type("Raison sociale", "Fabrique du Lac");
        type("Slogan", "Frais et local");
        typeAfter("Téléphone", "0102030405");
        typeAfter("Ville", "Annecy");
        press("Enregistrer");
        assertTrue(answerDialog().contains("mises à jour"));
        pickPicture(0x00ff00, () -> pressUiid("EditBackground"));
        waitFor(ProfileForm.class);
        // The account is read through the login endpoint with the mailed password, and polled
        // until vcover reads "1" after the background upload.
        waitUntil(() -> field(ask("wewe_login2.php?umail=profile@example.org&upwd=" + mailedPassword("profile@example.org")), "vcover").equals("1"), "the new background");
        pickPicture(0x0000ff, () -> pressUiid("Container"));
        waitFor(ProfileForm.class);
        waitUntil(() -> field(ask("wewe_login2.php?umail=profile@example.org&upwd=" + mailedPassword("profile@example.org")), "vlogo").equals("1"), "the new logo");
        String account = ask("wewe_login2.php?umail=profile@example.org&upwd=" + mailedPassword("profile@example.org"));
        // The four profile fields are joined with bars so a single comparison covers them all.
        assertEquals("Fabrique du Lac|Frais et local|0102030405|Annecy", field(account, "company_name") + "|" + field(account, "tagline")
                + "|" + field(account, "phone") + "|" + field(account, "ville"));
        // The cover and the logo are each checked against their own size and the colour picked for
        // them.
        assertPicture(field(account, "str_cover"), 750, 295, 0x00ff00);
        assertPicture(field(account, "str_logo"), 512, 512, 0x0000ff);
        pressIcon('\ue92b');
        press("Supprimer l'image de fond");
        waitUntil(() -> describe().contains("Votre image de fond sera supprimée!"), "the confirmation");
        press("Continuer");
        // Removing the background leaves str_cover empty on the server once the deletion is
        // confirmed.
        waitUntil(() -> field(ask("wewe_login2.php?umail=profile@example.org&upwd=" + mailedPassword("profile@example.org")), "str_cover").isEmpty(), "the background removed");
    }
}
